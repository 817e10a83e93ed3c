/*
 * Gson result with a success flag (false by default), a redirect string (empty by default) and
 * optional per-field errors.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class CarCheckBuyResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("redirect")
    val redirect: String = "",
    @SerializedName("errors")
    val errors: CarCheckBuyError? = null,
)
