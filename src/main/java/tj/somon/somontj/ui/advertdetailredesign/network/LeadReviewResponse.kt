/*
 * Gson model for a reply carrying a lead_id, null when absent.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class LeadReviewResponse(
    @SerializedName("lead_id") val leadId: Int? = null,
)
