/*
 * Gson model of a bank entry whose four strings default to empty rather than null.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class BankLink(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    private val description: String = "",
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("link")
    val link: String = "",
)
