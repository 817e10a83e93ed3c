/*
 * Holds one name-value pair read from JSON; two instances are equal when both strings match.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class CustomFieldsRemote {
    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("value")
    lateinit var value: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomFieldsRemote) return false
        if (name != other.name) return false
        return value == other.value
    }

    /**
     * Computes 31 times the name hash plus the value hash, covering exactly the fields that equals
     * compares.
     */
    override fun hashCode(): Int = 31 * name.hashCode() + value.hashCode()

    override fun toString(): String = "CustomFieldsRemote(name=$name, value=$value)"
}
