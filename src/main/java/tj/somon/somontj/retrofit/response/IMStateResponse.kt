/*
 * Holds a private numeric status and a state string read from JSON. The state string is readable
 * outside the class but has no public setter.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class IMStateResponse {

    @SerializedName("status")
    private val status: Int = 0

    @SerializedName("state")
    lateinit var state: String
        private set

    /**
     * state is lateinit, so equals, hashCode and toString throw if the reply carried no state to
     * assign.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMStateResponse) return false
        if (status != other.status) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        return status.hashCode() * 31 + state.hashCode()
    }

    override fun toString(): String {
        return "IMStateResponse(status=$status, state=$state)"
    }
}
