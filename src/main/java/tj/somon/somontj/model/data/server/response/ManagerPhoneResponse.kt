/*
 * Holds a server reply parsed by Gson: a numeric status, optional lists of error and info
 * messages, and an end date string. Callers read status, errors and info through getters, while
 * endDate takes part only in equals, hashCode and toString. Equality and hashing cover all four
 * fields, and two null lists or two null dates count as equal.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class ManagerPhoneResponse {

    @SerializedName("status")
    private var status: Int = 0

    @SerializedName("errors")
    private var errors: List<String>? = null

    @SerializedName("end_date")
    private var endDate: String? = null

    @SerializedName("info")
    private var info: List<String>? = null

    fun getStatus(): Int {
        return status
    }

    fun getErrors(): List<String>? {
        return errors
    }

    fun getInfo(): List<String>? {
        return info
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ManagerPhoneResponse) return false

        if (status != o.status) return false
        if (if (errors != null) errors != o.errors else o.errors != null) return false
        if (if (endDate != null) endDate != o.endDate else o.endDate != null) return false
        return if (info != null) info == o.info else o.info == null
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + (errors?.hashCode() ?: 0)
        // endDate is nullable, and Kotlin's hashCode on a nullable receiver returns 0 for null, so
        // this line gives the same result as the `?: 0` form used for the other fields.
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ManagerPhoneResponse(status=$status, errors=$errors, endDate=$endDate, info=$info)"
    }
}
