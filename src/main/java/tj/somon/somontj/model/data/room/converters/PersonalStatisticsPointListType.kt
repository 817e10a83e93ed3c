/*
 * The subclass keeps the full generic type `List<PersonalStatisticsPointEntity>` at runtime, so
 * Gson can deserialize typed lists.
 */
package tj.somon.somontj.model.data.room.converters

import com.google.gson.reflect.TypeToken
import com.syverix.data.statistic.local.PersonalStatisticsPointEntity

class PersonalStatisticsPointListType:
    TypeToken<List<PersonalStatisticsPointEntity>>()
