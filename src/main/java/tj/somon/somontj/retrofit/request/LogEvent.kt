/*
 * Gson body that sends an event type and an optional advert id as a string.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class LogEvent(
    @SerializedName("event_type") private val event: String,
    @SerializedName("advert_id") private val advertId: String?
)
