/*
 * Gson response model: description is read from "description" or "text", and missing fields stay 0
 * or null.
 */
package tj.somon.somontj.ui.detail

import com.google.gson.annotations.SerializedName

data class TranslationDescriptionRemote(

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName(value = "description", alternate = ["text"])
    val description: String? = null,

    @SerializedName("error")
    val error: String? = null,
)
