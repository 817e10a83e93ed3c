/*
 * Loads the child categories of one parent and passes them to the view as clickable list items.
 * The fragment must set categoryId before calling onAttach, because the request reads it.
 * Selection handling and the type and mode state come from the shared base presenter.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import com.aldenex.ResourcesProvider
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.category.base.BaseAdCategoryPresenter
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.CategoryNoCountsItem

class AdSubCategoryPresenter @Inject constructor(
    resources: ResourcesProvider,
    adInteractor: AdvertInteractor,
    categoryInteractor: CategoryInteractor,
    permissionsRepository: PermissionsRepository,
    profileInteractor: ProfileInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker
) :
    BaseAdCategoryPresenter<AdSubCategoryContract.View>(
        resources,
        adInteractor,
        categoryInteractor,
        permissionsRepository,
        profileInteractor,
        schedulers,
        eventTracker
    ), AdSubCategoryContract.Presenter {

    /**
     * Stays 0 until the fragment copies the id from its arguments in onCreate.
     */
    var categoryId = 0

    fun onAttach() {
        // When the screen was entered from the all-categories list, the ad type is cleared before
        // the list loads.
        if (isFromAllCategories) setType(null)

        // Each Category becomes one item, in the same order. An empty result still sends an empty
        // list to the view. An error is only logged, so the view gets no list. The subscription is
        // handed to addToDisposable.
        addToDisposable(
            categoryInteractor.getCategoriesByParentId(categoryId)
                .toObservable()
                .flatMapIterable { it }
                .map { buildCategoryNoCountsItem(it) }
                .toList()
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { viewState?.setupCategoryListView(it) }
                )
        )
    }

    /**
     * The click handler captures this category, so tapping an item passes that exact category to
     * onCategorySelected.
     */
    private fun buildCategoryNoCountsItem(category: Category): Group =
        CategoryNoCountsItem(category) { onCategorySelected(category) }
}
