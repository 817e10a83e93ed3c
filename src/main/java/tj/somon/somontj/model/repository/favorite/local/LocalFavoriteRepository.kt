package tj.somon.somontj.model.repository.favorite.local

import io.reactivex.Single

interface LocalFavoriteRepository {

    /**
     * Может ли пользователь добавить еще один [ids] в избранное?
     */
    @Deprecated("")
    fun canAddFavorite(vararg ids: Int): Single<Boolean>
    suspend fun canAddFavoriteAsync(ids: IntArray): Boolean

    /**
     * Объявление [adId] уже есть в избранном?
     */
    fun isAdInFavorites(adId: Int): Boolean

    /**
     * Удаляет объявления [adIds] только локально.
     * @param isUpdateAds обновить ли флаг который отображает что объявление в избранном
     */
    fun removeLocalFavorite(isUpdateAds: Boolean, vararg adIds: Int)

    /**
     * Добавить в избранное объявление
     * @param syncImmediately запустить синхронизацию сразу, иначе отложенно
     */
    fun addFavorite(syncImmediately: Boolean, vararg ids: Int)

    /**
     * Counterpart of addFavorite: syncImmediately chooses an immediate or a delayed sync.
     */
    fun removeFavorite(syncImmediately: Boolean, vararg ids: Int)
    /**
     * Replaces the stored server favorites with exactly ids.
     */
    fun updateFavorites(ids: List<Int>)
    /**
     * Returns ids of local favorites whose deleted flag equals isDeleted. With true, these are
     * pending removals.
     */
    fun getLocalFavoriteIds(isDeleted: Boolean): IntArray

    /**
     * Ids of the server favorites, as updateFavorites stored them.
     */
    fun getFavoriteIds(): IntArray
}
