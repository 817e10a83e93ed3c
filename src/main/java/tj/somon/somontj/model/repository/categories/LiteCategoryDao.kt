/*
 * Room DAO for lite_category that reads every row as a Maybe, inserts many categories at once,
 * clears the table and fetches one row by id.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

@Dao
interface LiteCategoryDao {
    @Query("SELECT * FROM lite_category")
    fun getAll(): Maybe<List<LiteCategoryRemote>>

    /**
     * REPLACE makes an insert whose key already exists overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg categories: LiteCategoryRemote): Completable

    @Query("DELETE FROM lite_category")
    fun deleteAll(): Completable

    /**
     * Blocking call that returns null when no row has this id.
     */
    @Query("SELECT * FROM lite_category WHERE id=:id")
    fun categoryById(id: Int): LiteCategoryRemote?
}
