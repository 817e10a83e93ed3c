/*
 * Declares the category operations the rest of the app depends on: lookups by id, parent or type,
 * parent chains, subcategory counts, attribute descriptions, loading of the full category tree,
 * and building an analytics event. Most operations return RxJava types. Category lookup by id and
 * attribute loading also have suspend versions.
 */
package tj.somon.somontj.model.interactor.category

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Event

interface CategoryInteractor {

    /**
     * Suspend lookup that returns a non-null Category, unlike getCategoryById just below, which
     * can return null.
     */
    suspend fun categoryById(categoryId: Int): Category

    fun getCategoryById(categoryId: Int): Category?

    fun getCategories(
        clearCache: Boolean,
        requestFullTree: Boolean,
        allCategories: Boolean
    ): Observable<Category>

    fun getCategory(categoryId: Int): Maybe<Category>

    fun getCategoriesLite(): Single<List<Category>>

    fun getCategoryByParentId(
        parentId: Int,
        parentName: String,
        allCategories: Boolean
    ): Observable<Category>

    fun getParents(categoryId: Int): Single<List<Category>>

    /**
     * Accepts a nullable id, unlike getParents, so callers with no current category can still ask
     * for analytics parents.
     */
    fun getParentsForAnalytics(categoryId: Int?): Single<List<Category>>

    fun getFullTree(): Completable

    fun getCategoriesByParentId(parentId: Int): Single<List<Category>>

    fun getAttributes(categoryId: Int): Single<List<AdAttributeDescription>>

    suspend fun getAttributesSuspend(categoryId: Int): List<AdAttributeDescription>

    /**
     * Same attributes as getAttributes, but keyed by String for lookup.
     */
    fun getMapAttributesByCategoryId(categoryId: Int): Single<Map<String, AdAttributeDescription>>

    fun getCategoriesByType(typeId: Int): Single<List<Suggested>>

    /**
     * Has the same Completable shape as getFullTree; the declarations alone do not show how the
     * two differ.
     */
    fun loadFullTree(): Completable

    fun getSubCategoryCount(parentId: Int): Single<Int>

    fun getNewBuildingEntryPointClickedAnalyticsEvent(currentCategory: Category): Single<Event>
}
