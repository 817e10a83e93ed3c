/*
 * Reads and writes Date values in JSON as yyyy-MM-dd strings in UTC, so the stored day does not
 * depend on the device time zone.
 */
package tj.somon.somontj.helper

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTypeAdapter : TypeAdapter<Date>() {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(out: JsonWriter, value: Date) {
        out.value(dateFormat.format(value))
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Date {
        // A string that doesn't match the pattern is rethrown as an IOException, with the
        // ParseException kept as its cause.
        return try {
            dateFormat.parse(`in`.nextString())!!
        } catch (e: ParseException) {
            throw IOException("Failed to parse date", e)
        }
    }
}
