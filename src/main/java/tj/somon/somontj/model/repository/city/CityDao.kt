/*
 * Room data access for the city_table cache, with both RxJava and suspend versions of the lookups
 * by city_id.
 */
package tj.somon.somontj.model.repository.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.server.response.CityRemote

@Dao
interface CityDao {

  /**
   * A row with an existing key is overwritten instead of raising an error.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertCity(city: CityRemote)

  @Query("DELETE FROM city_table")
  fun deleteAll(): Completable

  /**
   * The Maybe completes without a value when no row matches the id.
   */
  @Query("SELECT * FROM city_table WHERE city_id = :id")
  fun getCity(id: Int): Maybe<CityEntity>

  @Query("SELECT * FROM city_table WHERE city_id = :id")
  suspend fun getCitySuspend(id: Int): CityEntity?

  @Query("SELECT * FROM city_table WHERE city_id IN(:ids)")
  fun getCities(ids: List<Int>): Maybe<List<CityEntity>>

  /**
   * Returns every city whose id is not in the given list.
   */
  @Query("SELECT * FROM city_table where city_id not in(:excludedCityIds)")
  fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Maybe<List<CityEntity>>

  @Query("SELECT * FROM city_table where city_id = :id")
  suspend fun cityById(id: Int): CityEntity?
}
