/*
 * Declares local lite-ad storage: setting favourite state for ids, in Rx or suspend form, and
 * clearing all ads.
 */
package tj.somon.somontj.model.repository.litead.local

import io.reactivex.Completable

interface LocalLiteAdRepository {

    @Deprecated("use updateFavoriteStateAsync()")
    fun updateFavoriteState(state: Boolean, vararg ids: Int): Completable
    suspend fun updateFavoriteStateAsync(state: Boolean, ids: IntArray)

    fun clearAds(): Completable
}
