/*
 * Response to an account-deletion code request, holding a numeric status and a message; equality
 * compares both.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class DeleteAccountCodeResponse {

    @SerializedName("status")
    var status: Int = 0
        private set

    /**
     * Lateinit, so a reply without a message makes equals, hashCode and toString throw; status
     * defaults to 0 when absent.
     */
    @SerializedName("message")
    lateinit var message: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteAccountCodeResponse) return false

        if (status != other.status) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteAccountCodeResponse(status=$status, message=$message)"
    }
}
