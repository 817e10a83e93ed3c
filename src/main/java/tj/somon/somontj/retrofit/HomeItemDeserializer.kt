/*
 * Turns a home page item JSON object into the matching HomeItemRemote subclass by reading its
 * "type" field, then hands the whole object back to Gson for that concrete class.
 */
package tj.somon.somontj.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import tj.somon.somontj.model.data.server.response.HomeItemRemote

class HomeItemDeserializer : JsonDeserializer<HomeItemRemote> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HomeItemRemote {
        val asJsonObject = json.asJsonObject
        val jsonElement = asJsonObject?.get("type")
        // A missing "type" leaves this value null, which falls through to the exception below.
        val typeAsJsonObject = if (asJsonObject != null && jsonElement != null) jsonElement.asString else null
        if (typeAsJsonObject != null) {
            // Example: an object with "type": "custom_gallery" is deserialized as GalleryRemote;
            // any other string matches no branch.
            when (typeAsJsonObject) {
                "recommendation_ads" -> {
                      return context.deserialize<Any>(asJsonObject, HomeItemRemote.RecommendationAdsRemote::class.java) as HomeItemRemote
                }
                "rubric_view" -> {
                    return context.deserialize<Any>(asJsonObject, HomeItemRemote.RubricViewRemote::class.java) as HomeItemRemote
                }

                "custom_gallery" -> {
                    return context.deserialize<Any>(asJsonObject, HomeItemRemote.GalleryRemote::class.java) as HomeItemRemote
                }
            }
        }

        // Reached for an absent or unmatched type, and the exception propagates out of this
        // deserializer; the message shows the type value, or null when it is absent.
        throw JsonParseException("Unknown type: $typeAsJsonObject")
    }
}
