/*
 * Holds a translated description with a status and an optional error, and compares by value over
 * all three fields, though status is private and shows only in toString.
 */
package tj.somon.somontj.domain.translate

class TranslationDescription(private val status: Int, val description: String, val error: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationDescription) return false
        if (status != other.status) return false
        if (description != other.description) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + description.hashCode()
        // A null error adds 0, so two instances with null errors and equal other fields hash
        // alike.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TranslationDescription(status=$status, description=$description, error=$error)"
    }
}
