/*
 * Keeps the local category store in step with the server and serves categories to callers as
 * presentation `Category` objects. Nested tree responses, full or lite, are flattened into one
 * stream: each node gets its parent id, its root id and its position among siblings, the rows are
 * written in one batch, and the root rows are read back. `getCategories` chains an optional cache
 * wipe, the tree load, an ad-count refresh for the selected cities or districts, and a final read
 * of the roots. A 304 answer leaves stored rows untouched, and date headers are recorded on every
 * tree response. Synthetic "all" entries get ids built from negative numbers, such as -1 or the
 * parent id times -1.
 */
package tj.somon.somontj.model.interactor.category

import com.syverix.core.Categories
import com.syverix.core.network.providers.ServerTimeProvider
import com.aldenex.ResourcesProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toCompletable
import net.syverix.jacars.R
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.model.interactor.toCategory
import tj.somon.somontj.model.interactor.toRoomCategory
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.realm.Cities
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.utils.RxUtils
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CategoryInteractorImpl @Inject constructor(
    private val remoteCategoryRepository: RemoteCategoryRepository,
    private val categoryRepository: CategoryRepository,
    private val resourceManager: ResourcesProvider,
    private val prefManager: PrefManager,
    private val serverTimeProvider: ServerTimeProvider,
    schedulers: SchedulersProvider,
) : BaseInteractor(schedulers), CategoryInteractor {

    override fun getSubCategoryCount(parentId: Int): Single<Int> = categoryRepository.getCountSubCategoriesByParent(parentId)

    /**
     * Splits the stored list into single entities so each one is mapped with toCategory, then
     * collects them back into a list in the original order.
     */
    override fun getCategoriesByParentId(parentId: Int): Single<List<Category>> = categoryRepository.getCategoryListByParent(parentId)
        .toObservable()
        .flatMapIterable { it }
        .map { it.toCategory() }
        .toList()

    override fun getCategoryByParentId(parentId: Int, parentName: String, allCategories: Boolean): Observable<Category> =
        categoryRepository.getCategoryListByParent(parentId)
            .toObservable()
            .flatMapIterable { it }
            .map { it.toCategory() }
            .run {
                if (allCategories) {
                    // The synthetic "all in category" entry goes before the subcategories
                    val name = resourceManager.getString(R.string.all_in_ad_category, parentName)
                    categoryRepository.getSumAdsByParent(parentId = parentId)
                        .toObservable()
                        .flatMap { count ->
                            Observable.just(
                                Category(
                                    id = parentId * -1,
                                    name = name,
                                    advertsCount = count,
                                    imageRes = R.drawable.ic_all_categories,
                                    parent = parentId,
                                    rootParentId = parentId,
                                ),
                            )
                        }
                        .concatWith(this)
                } else {
                    this
                }
            }

    override fun getCategory(categoryId: Int) = categoryRepository.getCategory(categoryId).map(CategoryEntity::toCategory)

    /**
     * The !! throws a NullPointerException when no row exists for the id, unlike getCategoryById
     * below, which returns null in that case.
     */
    override suspend fun categoryById(categoryId: Int) = categoryRepository.getCategoryByIdSuspend(categoryId)!!.toCategory()

    override fun getCategoryById(categoryId: Int) = categoryRepository.getCategoryById(categoryId)?.toCategory()

    override fun getAttributes(categoryId: Int) = categoryRepository.getAttributesByCategoryId(categoryId)

    override suspend fun getAttributesSuspend(categoryId: Int) = categoryRepository.getAttributesByCategoryIdSuspend(categoryId)

    override fun getCategories(clearCache: Boolean, requestFullTree: Boolean, allCategories: Boolean): Observable<Category> {
        // Deleting everything first makes the root read below come back empty, so loadTree takes
        // the full-tree branch.
        val removeCache: Completable =
            if (clearCache) {
                categoryRepository.deleteAll()
            } else {
                Completable.complete()
            }

        val selectedCitiesMap = prefManager.getSelectedCities()
        // Selected district ids are joined with commas, so [3, 7] becomes "3,7"; an empty
        // selection turns into null so that city ids are used instead.
        val selectedDistrictIds = Cities.getSelectedDistrictIds(selectedCitiesMap)
            .takeIf { it.isNotEmpty() }
            ?.joinToString(",")

        // City ids are only sent when no district is selected
        val selectedCities = if (selectedDistrictIds == null) {
            Cities.getSelectedCityIds(selectedCitiesMap)
                .joinToString(",")
        } else {
            null
        }

        // The first root read only decides between full and lite loading in loadTree; the second
        // read, after counts are updated, supplies the rows that are actually emitted.
        return removeCache.andThen(categoryRepository.getRootCategory())
            .flatMapCompletable { loadTree(it, requestFullTree) }
            .andThen(remoteCategoryRepository.categoriesCount(selectedCities, selectedDistrictIds))
            .flatMapCompletable { { categoryRepository.updateCountInCategory(it) }.toCompletable() }
            .andThen(categoryRepository.getRootCategory())
            .toObservable()
            .flatMapIterable { it }
            .map { it.toCategory() }
            .run {
                // The "all categories" entry (id -1, ad count summed over parent -1) is appended
                // here, but its final position is decided by the sort below.
                if (allCategories) {
                    val name = resourceManager.getString(R.string.all_ad_categories)
                    concatWith(
                        categoryRepository.getSumAdsByParent(parentId = -1)
                            .toObservable()
                            .flatMap { count ->
                                Observable.just(
                                    Category(
                                        id = -1,
                                        name = name,
                                        advertsCount = count,
                                        imageRes = R.drawable.ic_all_categories,
                                        rootParentId = -1,
                                    ),
                                )
                            },
                    )
                } else {
                    this
                }
            }
            .sorted { o1, o2 -> o1.serverOrder.compareTo(o2.serverOrder) }
    }

    override fun getFullTree(): Completable = loadFullTree()

    /**
     * Takes the full tree when nothing is stored locally or the caller asks for it; otherwise only
     * the lighter tree is requested.
     */
    private fun loadTree(categories: List<CategoryEntity>, requestFullTree: Boolean): Completable =
        if (categories.isEmpty() || requestFullTree) {
            Timber.v("Start loading full tree")
            loadFullTree()
        } else {
            remoteCategoryRepository.getLiteTree()
                .toObservable()
                .retryWhen {
                    RxUtils.retryCount(it, 1, 200, TimeUnit.MILLISECONDS)
                }
                .firstOrError()
                .flatMapCompletable { networkResponse ->
                    serverTimeProvider.setFromDateHeader(networkResponse.headers())
                    if (networkResponse.code() == 200) {
                        serverTimeProvider.setLiteTreeServerTime(networkResponse.headers())
                    }

                    if (304 == networkResponse.code()) {
                        Completable.complete()
                    } else {
                        // A response with no body completes without touching stored data, the same
                        // as a 304.
                        networkResponse.body()?.let { parseLiteTree(it).ignoreElement() } ?: Completable.complete()
                    }
                }
        }

    override fun loadFullTree(): Completable = remoteCategoryRepository.getFullTree()
        .toObservable()
        .retryWhen {
            RxUtils.retryCount(it, 1, 200, TimeUnit.MILLISECONDS)
        }
        .flatMapCompletable { response ->
            if (response.code() == 200) {
                serverTimeProvider.setTreeV2ServerTime(response.headers())
            }

            serverTimeProvider.setFromDateHeader(response.headers())
            if (response.code() == 304) {
                Timber.v("Get 304. Skip network loading")
                Completable.complete()
            } else {
                parseTree(response.body()!!).ignoreElement()
            }
        }

    /**
     * Flattens the whole tree through children, converts each node with its parent id, writes all
     * rows in one updateData call, and returns the root rows read from the store.
     */
    private fun parseTree(tree: List<CategoryResponse>) = Observable.just(tree)
        .flatMapIterable { it }
        .flatMap {
            // A top-level node without a parent is its own root: id 5 gets rootParentId 5, and
            // children then copies 5 down to every descendant.
            if (it.parent == null) {
                it.rootParentId = it.id
            }

            Timber.v("Start loading children")
            children(it)
        }
        .map { it.toRoomCategory(it.parent) }
        .toList()
        .flatMap {
            categoryRepository.updateData(*it.toTypedArray())
            categoryRepository.getRootCategory()
        }

    /**
     * Works like parseTree, but each top-level entry's serverOrder is its index in the response.
     * zip stops at the shorter source, so at most 100 top-level entries are kept, numbered 0 to
     * 99.
     */
    private fun parseLiteTree(tree: List<CategoryLiteResponse>) = Observable.just(tree)
        .flatMapIterable { it }
        .zipWith(
            Observable.range(0, 100),
            { c, co ->
                c.apply {
                    serverOrder = co
                }
            },
        )
        .flatMap {
            if (it.parent == null) {
                it.rootParentId = it.id
            }
            childrenLite(it)
        }
        .map { it.toRoomCategory(it.parent) }
        .toList()
        .flatMap {
            categoryRepository.updateDataLite(*it.toTypedArray())
            categoryRepository.getRootCategory()
        }

    /**
     * Emits the node itself and then, recursively, all its descendants. Each child's fields are
     * changed in place: for parent 5 with children [8, 9], node 8 gets serverOrder 0 and parent 5,
     * and node 9 gets serverOrder 1.
     */
    private fun children(parentCategory: CategoryResponse): Observable<CategoryResponse> = if (parentCategory.children.orEmpty().isEmpty()) {
        Observable.just(parentCategory)
    } else {
        Observable.merge(
            Observable.just(parentCategory),
            Observable.fromIterable(parentCategory.children.orEmpty())
                .zipWith(
                    Observable.range(0, parentCategory.children?.count() ?: 0),
                    { g, os -> g.apply { serverOrder = os } },
                )
                .doOnNext {
                    it.parent = parentCategory.id
                    it.rootParentId = parentCategory.rootParentId
                }
                .flatMap(::children),
        )
    }

    /**
     * Same flattening as children for the lite model, where the children list is read without a
     * null check.
     */
    private fun childrenLite(parentCategory: CategoryLiteResponse): Observable<CategoryLiteResponse> = if (parentCategory.children.isEmpty()) {
        Observable.just(parentCategory)
    } else {
        Observable.merge(
            Observable.just(parentCategory),
            Observable.fromIterable(parentCategory.children)
                .zipWith(
                    Observable.range(0, parentCategory.children.count()),
                    { g, os -> g.apply { serverOrder = os } },
                )
                .doOnNext {
                    it.parent = parentCategory.id
                    it.rootParentId = parentCategory.rootParentId
                }
                .flatMap(::childrenLite),
        )
    }

    override fun getMapAttributesByCategoryId(categoryId: Int) = categoryRepository.getMapAttributesByCategoryId(categoryId)

    /**
     * The request by type starts only after the full tree has finished loading, so a failed tree
     * load fails this Single. Only the request by type is retried.
     */
    override fun getCategoriesByType(typeId: Int): Single<List<Suggested>> =
        getFullTree().onErrorResumeNext { Completable.error(it) }
            .andThen(remoteCategoryRepository.getCategoriesByType(typeId))
            .toObservable()
            .retryWhen { RxUtils.retryCount(it, 1, 200, TimeUnit.MILLISECONDS) }
            .firstOrError()

    /**
     * Unlike loadTree, this path neither retries nor records server time. A 304 returns the stored
     * root categories, and any other code parses the body, which must be non-null.
     */
    override fun getCategoriesLite(): Single<List<Category>> =
        remoteCategoryRepository.getLiteTree()
            .flatMap { response ->
                if (response.code() == 304) {
                    categoryRepository.getRootCategory()
                        .toObservable()
                        .flatMapIterable { it }
                        .map { it.toCategory() }
                        .toList()
                } else {
                    parseLiteTree(response.body()!!)
                        .map { it.map { category -> category.toCategory() } }
                }
            }

    override fun getParents(categoryId: Int) = categoryRepository.getParents(categoryId).applySchedulers()

    /**
     * A null id yields an empty list. The new-buildings id is answered with one built-in category,
     * without a repository lookup, and any other id goes to getParents.
     */
    override fun getParentsForAnalytics(categoryId: Int?): Single<List<Category>> = when {
        categoryId == null -> {
            Single.just(emptyList())
        }

        categoryId == NEW_BUILDINGS_CATEGORY_ID -> {
            val slug = Categories.NEW_BUILDINGS.value
            Single.just(
                listOf(
                    Category(
                        id = NEW_BUILDINGS_CATEGORY_ID,
                        name = "NEW_BUILDINGS",
                        slug = slug,
                        rootParentId = NEW_BUILDINGS_CATEGORY_ID,
                    ),
                ),
            )
        }

        else -> {
            getParents(categoryId)
        }
    }

    /**
     * The event is classed as rent when the ancestors' slugs or the current category's slug
     * include the real-estate-for-rent slug; otherwise the sale event is built. Both use the
     * listing page.
     */
    override fun getNewBuildingEntryPointClickedAnalyticsEvent(currentCategory: Category): Single<Event> =
        getParents(currentCategory.id)
            .map { parents ->
                val slugs = (parents + currentCategory).map { it.slug }
                val isRent = slugs.any { it == Categories.REAL_ESTATE_FOR_RENT.value }
                when (isRent) {
                    true -> Event.NewBuildingCategoryClickInsideRent(
                        page = Analytics.Page.LISTING,
                        adCategory = currentCategory.id,
                    )
                    else -> Event.NewBuildingCategoryClickInsideSale(
                        page = Analytics.Page.LISTING,
                        adCategory = currentCategory.id,
                    )
                }
            }

    private companion object {

        /**
         * Matched only in getParentsForAnalytics, where it also serves as the id and root id of
         * the built-in new-buildings category.
         */
        const val NEW_BUILDINGS_CATEGORY_ID = -999
    }
}
