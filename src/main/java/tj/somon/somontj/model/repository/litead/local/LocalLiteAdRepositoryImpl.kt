/*
 * Backs lite-ad storage with the Room database's lite-ad DAO; both favourite updates return
 * without touching the database when no ids are given.
 */
package tj.somon.somontj.model.repository.litead.local

import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.model.data.room.RoomAppDatabase
import javax.inject.Inject

class LocalLiteAdRepositoryImpl @Inject constructor(
    private val database: RoomAppDatabase
) : LocalLiteAdRepository {

    override fun clearAds() = database.liteAdDao().deleteAll()

    override fun updateFavoriteState(state: Boolean, vararg ids: Int): Completable {
        // An empty id array completes at once, so the DAO update never runs with an empty set.
        return when (ids.isEmpty()) {
            true -> Completable.complete()
            false -> database.liteAdDao().updateFavoriteState(state, *ids)
        }
    }

    override suspend fun updateFavoriteStateAsync(state: Boolean, ids: IntArray) {
        when (ids.isEmpty()) {
            true -> return
            // Switching to the IO dispatcher keeps blockingAwait, which blocks its thread until
            // the update ends, off the caller's thread.
            false -> withContext(Dispatchers.IO) {
                // The DAO returns a lazy Completable, so it has to be run here
                database.liteAdDao().updateFavoriteState(state, *ids).blockingAwait()
            }
        }
    }
}
