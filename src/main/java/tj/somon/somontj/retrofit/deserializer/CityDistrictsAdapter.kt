/*
 * Gson adapter that turns a JSON array of district ids into one comma-joined string and splits it
 * back into an array. Register it on a String field. Any JSON shape other than an array or null
 * fails the parse.
 */
package tj.somon.somontj.retrofit.deserializer

import android.text.TextUtils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class CityDistrictsAdapter : JsonSerializer<String>, JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String {
        if (json.isJsonArray) {
            // Each element is read with asString, so the numbers in [3, 7] become "3,7".
            val arrayIds = json.asJsonArray.map { it.asString }
            return TextUtils.join(",", arrayIds)
        } else if (json.isJsonNull) {
            // A JSON null becomes an empty string rather than a Kotlin null.
            return ""
        } else {
            throw JsonParseException("Expected array for city_districts")
        }
    }

    override fun serialize(
        src: String,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Each comma-separated piece goes into the array as a string, so "3,7" gives ["3","7"] and
        // an empty string gives [""].
        return src.split(",").fold(JsonArray()) { acc, next -> acc.add(next); acc }
    }
}
