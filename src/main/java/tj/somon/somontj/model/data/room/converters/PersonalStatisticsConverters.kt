/*
 * Holds one Gson instance and defines no conversion methods.
 */
package tj.somon.somontj.model.data.room.converters

import com.google.gson.Gson

class PersonalStatisticsConverters {

    private val gson = Gson()
}
