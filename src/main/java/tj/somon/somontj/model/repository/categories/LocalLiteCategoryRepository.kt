/*
 * Wraps the lite-category DAO for local storage. Writes stay as Rx Completables that the caller
 * must subscribe to. Reads are suspend functions that block on the DAO inside the IO dispatcher.
 */
package tj.somon.somontj.model.repository.categories

import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

class LocalLiteCategoryRepository @Inject constructor(
    private val liteCategoryDao: LiteCategoryDao,
) : LocalCategoryRepository {

    fun clearCategories(): Completable = liteCategoryDao.deleteAll()

    /**
     * A row whose key matches an existing one replaces it.
     */
    fun insertLiteCategory(vararg categories: LiteCategoryRemote): Completable =
        liteCategoryDao.insertAll(*categories)

    /**
     * Both queries block, so they run on the IO dispatcher, not on the caller's thread.
     */
    suspend fun allCategories(): List<LiteCategoryRemote> = withContext(Dispatchers.IO) { liteCategoryDao.getAll().blockingGet() }

    suspend fun categoryById(id:Int):LiteCategoryRemote? = withContext(Dispatchers.IO) { liteCategoryDao.categoryById(id) }
}
