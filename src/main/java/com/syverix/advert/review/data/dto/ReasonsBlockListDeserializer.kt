package com.syverix.advert.review.data.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Accepts either a JSON array or a single JSON object for the reasons block;
 * anything else yields an empty list.
 */
class ReasonsBlockListDeserializer : JsonDeserializer<List<ReasonsBlockDto>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<ReasonsBlockDto> {
        return when {
            // The anonymous TypeToken keeps List<ReasonsBlockDto> at runtime, which a plain class
            // literal would erase.
            json.isJsonArray -> context.deserialize(
                json,
                object : TypeToken<List<ReasonsBlockDto>>() {}.type
            )

            // A lone object becomes a one-element list.
            json.isJsonObject -> listOf(
                context.deserialize(
                    json,
                    ReasonsBlockDto::class.java
                )
            )

            // Null and primitive values both give an empty list, never null.
            json.isJsonNull -> emptyList()
            else -> emptyList()
        }
    }
}
