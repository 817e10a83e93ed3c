/*
 * Suggestion entry with a nullable id and text, each tied to its JSON key.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteSuggestionResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
)
