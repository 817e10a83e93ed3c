/*
 * Turns a JSON object with "name" and "value" fields into an Attribute, reading the value as a
 * list of strings whether the JSON holds one value or an array.
 */
package tj.somon.somontj.helper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import tj.somon.somontj.domain.favorites.searches.Attribute

class AttributeDeserializer : JsonDeserializer<Attribute> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Attribute {
        val jsonObject = json.asJsonObject
        val name = jsonObject.get("name")
        val value = jsonObject.get("value")
        val valueStringList = mutableListOf<String>()
        // A single value becomes a one-item list: "value": "5" gives ["5"].
        if (value.isJsonArray) {
            value.asJsonArray.forEach { valueStringList.add(it.asString) }
        } else valueStringList.add(value.asString)

        return Attribute(name.asString, valueStringList)
    }
}
