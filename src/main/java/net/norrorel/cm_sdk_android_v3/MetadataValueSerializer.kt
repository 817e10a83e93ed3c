/*
 * Reshapes any incoming JSON into the type-and-value object the sealed class decoder needs.
 * Unquoted numbers become the int variant, truncated to Int; all other input becomes the string
 * variant.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

object MetadataValueSerializer : JsonTransformingSerializer<MetadataValue>(MetadataValue.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return try {
            buildJsonObject {
                val typeName =
                    if (element is JsonPrimitive && element.isString || element !is JsonPrimitive || element.intOrNull == null && element.doubleOrNull == null) {
                        "string"
                    } else {
                        "int"
                    }
                put("type", typeName)
                put(
                    "value",
                    if (element is JsonPrimitive && !element.isString && element.doubleOrNull != null) {
                        // Read as Double and truncated toward zero, e.g. 3.9 becomes 3 and -2.5
                        // becomes -2.
                        JsonPrimitive(element.double.toInt())
                    } else if (element is JsonNull) {
                        // JSON null carries no text, so it becomes an empty string.
                        JsonPrimitive("")
                    } else {
                        element
                    }
                )
            }
        } catch (e: Exception) {
            // we won't be able to deserialize this but won't throw an exception neither
            buildJsonObject {
                put("type", "string")
                put("value", "")
            }
        }
    }
}
