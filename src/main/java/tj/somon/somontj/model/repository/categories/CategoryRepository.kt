/*
 * Serves product categories from a Room DAO and a lite-category cache, and falls back to the
 * remote lite tree when that cache is empty. Most Rx queries are moved onto the io scheduler,
 * while the suspend variants run in the caller's coroutine context. Attribute and parent lookups
 * walk a category's parent chain up to the root through the DAO. They yield entries root first, so
 * ancestors' attributes come before those of descendants.
 */
package tj.somon.somontj.model.repository.categories

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toCompletable
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.CategoryLiteEntity
import tj.somon.somontj.model.data.server.response.CountResponse
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.interactor.attributesFromString
import tj.somon.somontj.model.interactor.toCategory
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.LiteCategory

class CategoryRepository @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val categoryDao: CategoryDao,
    private val remoteCategoryRepository: RemoteCategoryRepository,
    private val localCategoryRepository: LocalLiteCategoryRepository
) {
    /**
     * Reads the local lite cache first. Only when it is empty does it fetch the remote lite tree,
     * store that raw remote list locally and then map it, so later calls are served from the
     * cache.
     */
    suspend fun allCategories() = localCategoryRepository.allCategories()
        .map { it.toDomain() }
        .ifEmpty {
            remoteCategoryRepository.liteTree()
                .also { localCategoryRepository.insertLiteCategory(*it.toTypedArray()) }
                .map { it.toDomain() }
        }

    fun getCategoryListByParent(parentId: Int): Single<List<CategoryEntity>> =
        categoryDao.getCategoryListByParent(parentId)
            .subscribeOn(schedulers.io())

    /**
     * A parentId of -1 picks the DAO's parameterless count query instead of the per-parent one.
     */
    fun getCountSubCategoriesByParent(parentId: Int): Single<Int> =
        if (parentId == -1) {
            categoryDao.getCountSubCategoriesByParent()
                .subscribeOn(schedulers.io())
        } else {
            categoryDao.getCountSubCategoriesByParent(parentId)
                .subscribeOn(schedulers.io())
        }

    /**
     * The same -1 rule as the count query applies here, and an empty DAO result becomes 0 instead
     * of an error.
     */
    fun getSumAdsByParent(parentId: Int): Single<Int> =
        if (parentId == -1) {
            categoryDao.getSumAdsByParent()
                .toSingle(0)
                .subscribeOn(schedulers.io())
        } else {
            categoryDao.getSumAdsByParent(parentId)
                .toSingle(0)
                .subscribeOn(schedulers.io())
        }

    /**
     * The DAO call sits in a lambda, so nothing is deleted until the Completable is subscribed,
     * and then it runs on the io scheduler.
     */
    fun deleteAll(): Completable = {
        categoryDao.deleteAll()
    }.toCompletable().subscribeOn(schedulers.io())

    fun getRootCategory() = categoryDao.getRootLevel().subscribeOn(schedulers.io())

    fun getAllCategories() = categoryDao.getAll()
    fun updateData(vararg categories: CategoryEntity) = categoryDao.updateData(*categories)
    fun updateDataLite(vararg categories: CategoryLiteEntity) = categoryDao.updateLite(arrayOf(*categories))
    fun updateCountInCategory(counts: List<CountResponse>) = categoryDao.updateCount(counts)
    /**
     * Tries the local cache first. On a miss it goes through allCategories, which may fetch the
     * remote tree, and it returns null if no category has that id.
     */
    suspend fun categoryById(categoryId: Int): LiteCategory? =
        localCategoryRepository.categoryById(categoryId)?.toDomain() ?: allCategories()
            .firstOrNull { it.id == categoryId }

    fun getCategory(categoryId: Int) =
        categoryDao.getCategory(categoryId)
            .subscribeOn(schedulers.io())

    suspend fun getCategoryByIdSuspend(categoryId: Int) = categoryDao.categoryById(categoryId)
    fun getCategoryById(categoryId: Int) = categoryDao.getCategoryById(categoryId)
    fun isJobCategoryById(categoryId: Int) = categoryDao.isJobCategoryById(categoryId)
    fun isServiceCategoryById(categoryId: Int) = categoryDao.isServiceCategoryById(categoryId)

    /**
     * Flattens the parsed features of every category in the chain into one list, root ancestor
     * first. A category with null features adds nothing.
     */
    fun getAttributesByCategoryId(categoryId: Int): Single<List<AdAttributeDescription>> =
        categoryDao.getCategory(categoryId)
            .subscribeOn(schedulers.io())
            .toObservable()
            .flatMap(::parents)
            .map { it.features?.attributesFromString() ?: emptyList() }
            .flatMap { Observable.fromIterable(it) }
            .toList()

    suspend fun getAttributesByCategoryIdSuspend(categoryId: Int): List<AdAttributeDescription> {
        val category = categoryDao.categoryById(categoryId)
            ?: return emptyList()
        return buildList {
            for (parent in parentsSuspend(category)) {
                val attributes =
                    parent.features?.attributesFromString() ?: emptyList()
                addAll(attributes)
            }
        }
    }

    // Ancestors from the root down, followed by the category itself.
    private suspend fun parentsSuspend(category: CategoryEntity): List<CategoryEntity> {
        val parentId = category.parent ?: return listOf(category)
        // If the parent row is missing, the chain is cut at this category. For example, 30 → 20 →
        // 10, where 10 has no parent, gives [10, 20, 30]; if 20 is absent it gives [30].
        val parent = categoryDao.categoryById(parentId) ?: return listOf(category)
        return parentsSuspend(parent) + category
    }

    /**
     * associateBy keeps the last entry for each name, so a descendant's attribute overrides an
     * ancestor's attribute with the same name.
     */
    fun getMapAttributesByCategoryId(categoryId: Int): Single<Map<String, AdAttributeDescription>> =
        categoryDao.getCategory(categoryId)
            .subscribeOn(schedulers.io())
            .toObservable()
            .flatMap(::parents)
            .map { it.features?.attributesFromString() ?: emptyList() }
            .flatMap { Observable.fromIterable(it) }
            .toList()
            .map { list -> list.associateBy { it.name } }

    fun getParents(categoryId: Int): Single<List<Category>> =
        categoryDao.getCategory(categoryId)
            .subscribeOn(schedulers.io())
            .toObservable()
            .flatMap(::parents)
            .map { it.toCategory() }
            .toList()

    // Emits the ancestors from the root down, then the category itself.
    private fun parents(parentCategory: CategoryEntity): Observable<CategoryEntity> {
        // concat subscribes to the ancestor stream first and only then emits this category, which
        // keeps the root-first order. The DAO lookup inside flatMap happens only when that inner
        // stream is subscribed.
        return parentCategory.parent
            ?.let { id ->
                Observable.concat(
                    Observable.just(id).flatMap {
                        categoryDao.getCategory(id).toObservable().flatMap(::parents)
                    },
                    Observable.just(parentCategory)
                )
            }
            ?: Observable.just(parentCategory)
    }
}
