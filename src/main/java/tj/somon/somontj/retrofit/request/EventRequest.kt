/*
 * Gson body that sends an event name with a map of parameters whose values may be null.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class EventRequest(
    @SerializedName("event_name") private val eventName: String,
    @SerializedName("params") private val params: Map<String, Any?>
)
