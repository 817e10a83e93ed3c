/*
 * Builds a RemoteAdvertDetailResponse by hand as a Gson deserializer. Three plain fields are read
 * as strings with fallbacks. The action bar, bottom bar and permissions objects are passed back to
 * the Gson context, so each is mapped as its own class.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AdvertDetailResponseDeserializer: JsonDeserializer<RemoteAdvertDetailResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RemoteAdvertDetailResponse {
        val jsonObject = json.asJsonObject

        val adId = jsonObject.get("ad_id")?.asString.orEmpty()
        // A missing rubric_id becomes "0", while a missing ad_id or share_url becomes an empty
        // string.
        val rubricId = jsonObject.get("rubric_id")?.asString ?: "0"
        val shareUrl = jsonObject["share_url"]?.asString.orEmpty()

        // Each nested block stays null when its key is absent, so the response holds null rather
        // than an empty object.
        val actionBar = jsonObject["action_bar"]?.let {
            context.deserialize<RemoteActionBar>(it, RemoteActionBar::class.java)
        }

        val bottomBar = jsonObject["bottom_bar"]?.let {
            context.deserialize<RemoteBottomBar>(it, RemoteBottomBar::class.java)
        }

        val permissions = jsonObject["permissions"]?.let {
            context.deserialize<RemotePermissions>(it, RemotePermissions::class.java)
        }

        return RemoteAdvertDetailResponse(
            adId = adId,
            rubricId = rubricId,
            shareUrl = shareUrl,
            permissions = permissions,
            bottomBar = bottomBar,
            actionBar = actionBar
        )
    }
}
