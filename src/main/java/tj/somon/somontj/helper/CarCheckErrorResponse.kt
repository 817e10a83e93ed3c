/*
 * Holds per-field error message lists read from JSON. When built through the constructor, an
 * omitted field defaults to an empty list.
 */
package tj.somon.somontj.helper

import com.google.gson.annotations.SerializedName

data class CarCheckErrorResponse(
    @SerializedName("phone")
    val phone: List<String> = arrayListOf(),
    @SerializedName("name")
    val name: List<String> = arrayListOf(),
    @SerializedName("email")
    val email: List<String> = arrayListOf()
)
