/*
 * Builds the category list for creating an advert and hands it to the view as list rows. onAttach
 * starts the load. If setRubricTypeId was called first, each category of that rubric type is
 * fetched on its own and sorted by server order. Otherwise the lite category list is used in the
 * order it arrives. A successful result is kept in categories, so later requests show it again
 * without reloading. onRetryClick repeats the same choice after a failure.
 */
package tj.somon.somontj.presentation.createadvert.category

import com.aldenex.ResourcesProvider
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.category.base.BaseAdCategoryPresenter
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.CategoryItem
import tj.somon.somontj.ui.categories.CategoryNoCountsItem
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AdCategoryPresenter @Inject constructor(
    resources: ResourcesProvider,
    adInteractor: AdvertInteractor,
    categoryInteractor: CategoryInteractor,
    permissionsRepository: PermissionsRepository,
    profileInteractor: ProfileInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker
) : BaseAdCategoryPresenter<AdCategoryContract.View>(
    resources,
    adInteractor,
    categoryInteractor,
    permissionsRepository,
    profileInteractor,
    schedulers,
    eventTracker
), AdCategoryContract.Presenter {

    // -1 means no rubric type was set
    private var rubricTypeId: Int = -1
    // Loaded items are kept so that a repeated request reuses them
    private var categories: List<Group> = mutableListOf()

    /**
     * When isFromAllCategories holds, setType(null) is called before the list is requested.
     */
    fun onAttach() {
        if (isFromAllCategories) {
            setType(null)
        }
        requestCategories()
    }

    private fun requestCategories() {
        // Progress is turned on before the cache check so that the cached branch can turn it
        // straight off. On the network branches, doOnSubscribe turns it on again.
        viewState?.showLoadingProgress(true)

        if (categories.isNotEmpty()) {
            viewState?.setupCategoryListView(categories)
            viewState?.showLoadingProgress(false)
            return
        }

        // The default id of -1 selects the common list. Any other value, including 0, selects the
        // typed request.
        if (isHasRubricTypeId) {
            requestCategoriesByType()
        } else {
            requestCommonCategories()
        }
    }

    /**
     * Each category from getCategoriesByType is swapped for the one returned by getCategory(id).
     * Because flatMap can emit these out of order, they are sorted by serverOrder; for example,
     * orders 3, 1, 2 become 1, 2, 3. A failure in any single lookup fails the whole list and shows
     * the retry block.
     */
    private fun requestCategoriesByType() {
        addToDisposable(
            categoryInteractor.getCategoriesByType(rubricTypeId)
                .subscribeOn(schedulers.io())
                .toObservable()
                .flatMapIterable { it }
                .flatMap { (id) -> categoryInteractor.getCategory(id).toObservable() }
                .sorted { o1, o2 -> o1.serverOrder.compareTo(o2.serverOrder) }
                .map { buildCategoryNoCountsItem(it) }
                .toList()
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState?.showLoadingProgress(true) }
                .doFinally { viewState?.showLoadingProgress(false) }
                .subscribeBy(
                    onError = { viewState?.showRetryBlock() },
                    onSuccess = { items ->
                        viewState?.let {
                            // The result is cached only while a view is attached. If viewState is
                            // null, the items are dropped and the next request fetches them again.
                            categories = items
                            it.setupCategoryListView(items)
                        }
                    }
                )
        )
    }

    /**
     * Rows keep the order in which getCategoriesLite returns them and are built as CategoryItem
     * rows, whereas the typed path builds CategoryNoCountsItem rows.
     */
    private fun requestCommonCategories() {
        addToDisposable(
            categoryInteractor.getCategoriesLite()
                .toObservable()
                .flatMapIterable { it }
                .map { buildCategoryItem(it) }
                .toList()
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState?.showLoadingProgress(true) }
                .doFinally { viewState?.showLoadingProgress(false) }
                .subscribeBy(
                    onError = { viewState?.showRetryBlock() },
                    onSuccess = { items ->
                        viewState?.let {
                            categories = items
                            it.setupCategoryListView(items)
                        }
                    }
                )
        )
    }

    /**
     * Each row's click callback captures its own category and passes it to onCategorySelected.
     */
    private fun buildCategoryItem(category: Category): CategoryItem {
        return CategoryItem(category) { onCategorySelected(category) }
    }

    private fun buildCategoryNoCountsItem(category: Category): CategoryNoCountsItem {
        return CategoryNoCountsItem(category) { onCategorySelected(category) }
    }

    /**
     * A failed request leaves categories empty, so a retry reaches the network again instead of
     * the cache.
     */
    fun onRetryClick() {
        requestCategories()
    }

    private val isHasRubricTypeId: Boolean
        get() {
            return rubricTypeId != -1
        }

    /**
     * The id only takes effect if it is set before the list is filled. Once categories is filled,
     * requestCategories returns the cached rows and a new id does not cause a reload.
     */
    fun setRubricTypeId(rubricTypeId: Int) {
        this.rubricTypeId = rubricTypeId
    }
}
