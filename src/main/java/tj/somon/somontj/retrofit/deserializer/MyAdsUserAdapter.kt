/*
 * Gson adapter that maps an object such as {"id": 5} to the plain Int 5, and writes an Int back as
 * an object holding only "id". The read side never throws: any input it cannot read as an id gives
 * 0.
 */
package tj.somon.somontj.retrofit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class MyAdsUserAdapter : JsonDeserializer<Int>, JsonSerializer<Int> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Int = try {
        json.asJsonObject?.get("id")?.let {
            if (it.isJsonPrimitive) {
                val primitive = it.asJsonPrimitive
                if (primitive.isNumber) {
                    primitive.asInt
                } else {
                    // A string id such as "12" is parsed to 12; "abc" throws, and the catch below
                    // turns that into 0.
                    primitive.asString.toInt()
                }
            } else 0
        } ?: 0
    } catch (e: Exception) {
        // This also covers input that is not a JSON object, since asJsonObject throws for it.
        0
    }

    override fun serialize(
        src: Int,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply { addProperty("id", src) }
}
