/*
 * Holds one titled group of package blocks plus a private type tag, and compares, hashes and
 * prints by all three fields.
 */
package tj.somon.somontj.model

class MyPackages(
    private val type: String,
    val title: String,
    val blocks: List<MyPackagesBlock>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyPackages) return false

        if (type != other.type) return false
        if (title != other.title) return false
        // List equality checks the size and then each block in order, so the same blocks in a
        // different order make the groups unequal.
        if (blocks != other.blocks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + blocks.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyPackages(type=$type, title=$title, blocks=$blocks)"
    }
}
