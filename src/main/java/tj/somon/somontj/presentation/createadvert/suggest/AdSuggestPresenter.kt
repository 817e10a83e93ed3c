/*
 * Backs the suggestion screen. It holds the list the fragment passes in and turns it into
 * SuggestedAdItem rows on the first view attach. It also handles the user's pick. A leaf category,
 * or an id returned from the category picker, is written into the draft inside a realm
 * transaction, and then the base onNextActionClicked runs. A category with children opens its
 * sub-category screen instead.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import io.reactivex.Observable
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.SuggestedAdItem
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.statistic.EventTracker
import javax.inject.Inject

@InjectViewState
class AdSuggestPresenter @Inject constructor(
    commonRepository: CommonRepository,
    eventTracker: EventTracker,
    schedulers: SchedulersProvider
) : BaseAdPresenter<AdSuggestContract.View>(commonRepository, eventTracker), AdSuggestContract.Presenter {

    /**
     * Empty until setSuggestedList is called, and stays empty when the fragment had no list.
     */
    private var categories: List<Suggested> = emptyList()
    /**
     * The rows last sent to the view; each loadSuggests run replaces them.
     */
    private var items: List<SuggestedAdItem> = mutableListOf()

    init {
        setSchedulers(schedulers)
    }

    override fun onFirstViewAttach() {
        loadSuggests()
    }

    fun loadSuggests() {
        // Observable.just captures categories at call time. Every operator after observeOn,
        // including the SuggestedAdItem mapping, runs on the UI scheduler. toList emits one list
        // even for no categories, so the view then gets an empty update; errors are only logged.
        addToDisposable(Observable.just(categories)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .flatMapIterable { it }
                .map { SuggestedAdItem(it) }
                .toList()
                .subscribe({ suggestedAdItems ->
                    items = suggestedAdItems
                    viewState.retrievedSuggestedCategories(items)
                }, { error ->
                    Timber.e(error)
                })
        )
    }

    fun setSuggestedList(categories: ArrayList<Suggested>) {
        this.categories = categories
    }

    fun onOtherCategoryClicked() {
        viewState.openCategoryScreen(type.id, draftItem.id, type)
    }

    fun setCategoryId(categoryId: Int) {
        realm.beginTransaction()
        draftItem.category = categoryId
        realm.commitTransaction()

        onNextActionClicked()
    }

    fun onSuggestClicked(suggested: Suggested) {
        // Example: a suggestion with id 12 that has children opens the sub-category screen with
        // rubricId 12, and the draft is left unchanged.
        if (suggested.isHasChildren) {
            viewState.openSubCategoryScreen(suggested.id, draftItem.id, type)
        } else {
            realm.beginTransaction()
            draftItem.category = suggested.id
            realm.commitTransaction()

            onNextActionClicked()
        }
    }
}
