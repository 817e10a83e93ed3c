/*
 * Holds an id, a name and a count that Gson reads by field name; equality and hashing combine all
 * three.
 */
package tj.somon.somontj.model.data.server.response

class CountResponse {

    var id: Int = 0
        private set

    /**
     * Private, so only equals, hashCode and toString read it, and each of them throws if the JSON
     * carried no name.
     */
    private lateinit var name: String

    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountResponse(id=$id, name=$name, count=$count)"
    }
}
