/*
 * Base for server replies, defaulting to success, code 200 and no errors.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

open class BaseServerModel(
    @SerializedName("success")
    val isSuccessful: Boolean = true,

    @SerializedName("error")
    val error: String = "",

    @SerializedName("code")
    private val code: Int = 200,

    @SerializedName("errors")
    val errors: Map<String, String> = mutableMapOf(),
) {
    /**
     * Both checks can be true at once; each only tests whether its own field is non-empty.
     */
    fun isSingleError(): Boolean {
        return error.isNotEmpty()
    }

    fun isMultiplyError(): Boolean {
        return errors.isNotEmpty()
    }
}
