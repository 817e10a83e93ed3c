package tj.somon.somontj.model.repository.categories

import io.reactivex.Completable

import javax.inject.Inject

import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

class LocalLiteCategoryRepository @Inject constructor(
    private val liteCategoryDao: LiteCategoryDao,
) : LocalCategoryRepository {

    fun clearCategories(): Completable = liteCategoryDao.deleteAll()

    fun insertLiteCategory(vararg categories: LiteCategoryRemote): Completable =
        liteCategoryDao.insertAll(*categories)

    /**
     * blockingGet holds the calling thread until the query ends. Being suspend does not move the
     * work off that thread.
     */
    suspend fun allCategories(): List<LiteCategoryRemote> = liteCategoryDao.getAll().blockingGet()

    suspend fun categoryById(id:Int):LiteCategoryRemote? = liteCategoryDao.categoryById(id)
}
