/*
 * Declares the Room operations on the districts table: a list insert that replaces rows clashing
 * on a key, three reads returning rows whose id is in the given list, sorted by serverOrder, and a
 * full delete.
 */
package tj.somon.somontj.model.repository.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import tj.somon.somontj.model.data.server.response.DistrictRemote

@Dao
interface DistrictDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDistricts(districts: List<DistrictRemote>)

    /**
     * Ids without a stored row are skipped, so the result can be shorter than the input.
     */
    @Query("SELECT * FROM districts WHERE id IN (:ids) ORDER BY serverOrder")
    fun getDistricts(ids: List<Int>): Single<List<DistrictRemote>>

    @Query("SELECT * FROM districts WHERE id IN (:ids) ORDER BY serverOrder")
    suspend fun getDistrictsSuspend(ids: List<Int>): List<DistrictRemote>

    @Query("SELECT * FROM districts WHERE id IN (:ids) ORDER BY serverOrder")
    suspend fun districtsById(ids: List<Int>): List<DistrictRemote>

    @Query("DELETE FROM districts")
    fun deleteAll(): Completable
}
