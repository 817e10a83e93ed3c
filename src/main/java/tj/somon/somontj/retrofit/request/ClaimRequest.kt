/*
 * Gson body for a claim, holding the claim and its reason.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class ClaimRequest(
    @SerializedName("claim") private val claim: String,
    @SerializedName("reason") private val reason: String
)
