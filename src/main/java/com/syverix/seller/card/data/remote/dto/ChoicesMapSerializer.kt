/*
 * Turns loosely shaped JSON choice data into a string-to-string map. Deserialize reads the whole
 * element once and branches on its shape. Serialize and the descriptor both delegate to one shared
 * map serializer, so writing always produces the plain map form.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Сериализатор для choices-подобных полей, которые приходят в одном из форматов:
 *
 *  1. Plain object:    `{"k1": "v1", "k2": "v2"}`
 *  2. Array of pairs:  `[["k1","v1"], ["k2","v2"]]`
 *     либо массив объектов с k/v:  `[{"key":"k1","value":"v1"}, ...]`
 *
 * Непримитивные значения и неполные пары пропускаются, прочие формы дают
 * пустую карту. Вне JSON используется обычный сериализатор карты.
 */
object ChoicesMapSerializer : KSerializer<Map<String, String>> {

    /**
     * Reusing this delegate's descriptor keeps the declared schema a plain map, even though
     * reading also accepts arrays.
     */
    private val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        mapSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): Map<String, String> {
        // A non-JSON decoder offers no JsonElement to inspect, so it only gets the strict map
        // form.
        val jsonDecoder = decoder as? JsonDecoder
            ?: return mapSerializer.deserialize(decoder)

        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonObject -> element.entries.mapNotNull { (k, v) ->
                val s = (v as? JsonPrimitive)?.content
                // Primitive content is taken as text, so 5 becomes "5". JsonNull is also a
                // primitive, so a null value turns into the string "null".
                if (s != null) k to s else null
            }.toMap()
            is JsonArray -> element.mapNotNull { entry ->
                when (entry) {
                    is JsonArray -> entry
                        .takeIf { it.size >= 2 }
                        ?.let { arr ->
                            val k = (arr[0] as? JsonPrimitive)?.content
                            val v = (arr[1] as? JsonPrimitive)?.content
                            // Elements past the second are ignored, so ["a","b","c"] yields a to
                            // b.
                            if (k != null && v != null) k to v else null
                        }
                    is JsonObject -> {
                        val k = (entry["key"] as? JsonPrimitive)?.content
                        val v = (entry["value"] as? JsonPrimitive)?.content
                        // A missing key or value field drops the entry. toMap keeps the last pair
                        // for a repeated key, so [["a","1"],["a","2"]] gives a to 2.
                        if (k != null && v != null) k to v else null
                    }
                    else -> null
                }
            }.toMap()
            else -> emptyMap()
        }
    }
}
