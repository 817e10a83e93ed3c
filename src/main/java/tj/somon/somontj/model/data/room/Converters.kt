/*
 * Room type converters that store lists, dates and nested remote objects in single columns, mostly
 * as JSON text made by one shared Gson. Only string lists, int lists and coordinates are also read
 * back from text. Dates are stored as epoch milliseconds. Because of @ProvidedTypeConverter, Room
 * uses the instance handed to the database builder instead of creating one.
 */
package tj.somon.somontj.model.data.room

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syverix.data.LabelRemote
import java.util.Date
import tj.somon.somontj.domain.remote.AttributeVisibleRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.remote.CustomFieldsRemote
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.CreditAttributeRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

@ProvidedTypeConverter
object Converters {

    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        // The anonymous TypeToken subclass keeps the generic type that erasure would drop, so Gson
        // builds a list of String rather than untyped elements.
        val listType = object : TypeToken<ArrayList<String>>() {
        }.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringList(list: List<String>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToIntList(value: String?): List<Int> {
        val type = object : TypeToken<List<Int>>() {}.type
        // A null or empty column gives an empty list without calling Gson. This pairs with
        // fromIntList, which writes an empty string for a null list, so a stored null comes back
        // as an empty list; "[1,2]" gives [1, 2].
        return if (value.isNullOrEmpty()) {
            emptyList()
        } else {
            gson.fromJson(value, type)
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromIntList(list: List<Int?>?): String {
        // A null list becomes "" through orEmpty rather than the text null, while an empty list
        // becomes "[]".
        return list?.let { gson.toJson(it) }.orEmpty()
    }

    @TypeConverter
    @JvmStatic
    fun fromDate(date: Date?): Long? {
        // Epoch milliseconds; a null date stays a SQL NULL.
        return date?.time
    }


    @TypeConverter
    @JvmStatic
    fun toCoordinates(json: String?): CoordinatesRemote? {
        // A null column gives a null object without touching Gson.
        return json?.let { gson.fromJson(it, CoordinatesRemote::class.java) }
    }

    @TypeConverter
    @JvmStatic
    fun fromCoordinates(coordinates: CoordinatesRemote?): String? {
        return coordinates?.let { gson.toJson(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromAttributeList(attrList: List<AttributeVisibleRemote>?): String? {
        // A null list goes straight to Gson, which writes the text null, so this column never
        // holds SQL NULL.
        return gson.toJson(attrList)
    }

    @TypeConverter
    @JvmStatic
    fun fromCreditAttribute(attribute: CreditAttributeRemote?): String? {
        return attribute?.let { gson.toJson(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromCloudinaryVideo(video: CloudinaryVideoRemote?): String? {
        return video?.let { gson.toJson(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromCity(city: CityRemote?): String? {
        return city?.let { gson.toJson(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromDistrictRemoteList(list: List<DistrictRemote>?): String? {
        return list?.let { gson.toJson(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromCustomFieldsList(list: List<CustomFieldsRemote>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromLabelRemoteList(value: List<LabelRemote>): String {
        // Builds a new Gson on each call instead of the shared one; with default settings the
        // output is the same.
        return Gson().toJson(value)
    }
}
