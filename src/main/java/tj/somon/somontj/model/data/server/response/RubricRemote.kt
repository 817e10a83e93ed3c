/*
 * Describes one rubric entry from the server with an id, a tree id, a name, an icon, a count and a
 * selected flag. It implements Serializable, so instances can go through Java serialization.
 * Equality and hashing cover all six fields.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This class has no constructor without arguments, so Gson builds it without running this
 * constructor. A key missing from the JSON therefore leaves its field at 0, false or null, even
 * where the Kotlin type is non-null.
 */
class RubricRemote(
        @field:SerializedName("id")
        val id: Int,
        @field:SerializedName("tree_id")
        val treeId: Int,
        @field:SerializedName("name")
        val name: String,
        @field:SerializedName("icon")
        val icon: String,
        @field:SerializedName("count")
        val count: Int,
        @field:SerializedName("selected")
        private val selected: Boolean,
        ) : Serializable {

    /**
     * selected is private, so it can be seen only through equals, hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RubricRemote) return false

        if (id != other.id) return false
        if (treeId != other.treeId) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (count != other.count) return false
        return if (selected != other.selected) false else true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + treeId
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + count
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "RubricRemote(id=$id, treeId=$treeId, name=$name, icon=$icon, count=$count, selected=$selected)"
    }
}
