/*
 * Maps a payment-check reply; only success can be read from outside, because status is private.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class QPayCheckPayResponse(
        @SerializedName("status")
        private val status: Int,
        @SerializedName("success")
        val success: Boolean
)
