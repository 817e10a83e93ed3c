/*
 * Gson request body pairing a nullable closure reason code with an optional free-text description.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class RemoveReason(
        @SerializedName("closure_reason")
        private val closureReason: Int?,
        @SerializedName("closure_reason_description")
        private val closureReasonDescription: String?)
