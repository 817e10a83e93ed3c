package com.syverix.core.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads ISO-8601 date-times such as "2024-05-01T12:30:00" or "2024-05-01T12:30:00.123+03:00"; an
 * offset or zone is dropped, the local date-time is kept. A JSON null or empty string gives null.
 */
class DateDeserializer : JsonDeserializer<LocalDateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime? {
        if (json == null || json.isJsonNull) return null
        val text = json.asString
        if (text.isEmpty()) return null
        return LocalDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME)
    }
}
