/*
 * Pairs a name with an optional count and compares by both. The setters are private, so code
 * outside the class cannot assign them.
 */
package tj.somon.somontj.model

class NewBuildingsLink {

    lateinit var name: String
        private set

    var count: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewBuildingsLink) return false

        if (name != other.name) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // name is lateinit, so hashCode, equals and toString throw if it was never assigned; a
        // null count hashes as 0.
        var result = name.hashCode()
        result = 31 * result + (count?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewBuildingsLink(name=$name, count=$count)"
    }
}
