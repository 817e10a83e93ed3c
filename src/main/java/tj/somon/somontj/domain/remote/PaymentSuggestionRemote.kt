/*
 * Carries one payment suggestion parsed from JSON: a string id, display text and an integer value.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class PaymentSuggestionRemote(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("value") val value: Int
)
