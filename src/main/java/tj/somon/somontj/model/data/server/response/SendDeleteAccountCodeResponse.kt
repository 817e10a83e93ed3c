/*
 * Holds a server reply with a numeric status, optional errors and info lists, and an end date.
 * Only info has a getter, so the other three fields matter only to equals, hashCode and toString,
 * which treat a null on both sides as equal.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class SendDeleteAccountCodeResponse {

    @SerializedName("status")
    private var status: Int = 0

    @SerializedName("errors")
    private var errors: List<String>? = null

    @SerializedName("end_date")
    private var endDate: String? = null

    @SerializedName("info")
    private var info: List<String>? = null

    fun getInfo(): List<String>? {
        return info
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SendDeleteAccountCodeResponse) return false

        if (status != o.status) return false
        if (if (errors != null) errors != o.errors else o.errors != null) return false
        if (if (endDate != null) endDate != o.endDate else o.endDate != null) return false
        // Lists are compared element by element in order, so the same messages in a different
        // order are not equal.
        return if (info != null) info == o.info else o.info == null
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + (errors?.hashCode() ?: 0)
        // A null field adds 0 here, which keeps hashCode consistent with equals, where two nulls
        // are equal.
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendDeleteAccountCodeResponse(status=$status, errors=$errors, endDate=$endDate, info=$info)"
    }
}
