/*
 * Backs the author listing screen by wrapping an AuthorListingModel and turning its streams into
 * screen state. setData must run before initialize, or no model is built and every later call does
 * nothing. Ad changes update the ads, count, category and time zone, while model states set the
 * loading and error flags. Scrolling and refresh go to the model, ad clicks are sent as effects,
 * and favorite toggles go through the ad interactor. onCleared destroys the model.
 */
package tj.somon.somontj.ui.listing.author.viewmodel

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.NavigatorHolder
import com.syverix.core.ActionManager
import com.syverix.core.UIStateManager
import com.syverix.core.WithActionManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.uiState
import com.syverix.core.push
import com.syverix.core.send
import com.aldenex.viewmodel.runInScope

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.AuthorListingModel

import io.reactivex.android.schedulers.AndroidSchedulers

class AuthorViewModel @Inject constructor(
    override val uiStateM: UIStateManager<AuthorUiState>,
    override val actionM: ActionManager<AuthorEffect>,
    private val apiService: ApiService,
    private val categoryInteractor: CategoryInteractor,
    private val liteAdInteractor: LiteAdInteractor,
) : ViewModel(),
    WithUIStateManager<AuthorUiState>,
    WithActionManager<AuthorEffect> {

    var authorData: AuthorData? = null
        private set
    /** Set by AuthorFlowFragment: the flow's own router and navigator holder. */
    lateinit var router: FlowRouter
    /**
     * Reading either lateinit property before the fragment assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigatorHolder: NavigatorHolder
    private var listingModel: AuthorListingModel? = null
    /**
     * Default filter with no criteria; only passed to the model in initialize and never changed in
     * this class.
     */
    private var filter: AdFilter = AdFilter.Builder().build()

    fun setData(data: AuthorData) {
        authorData = data
    }

    fun initialize(listingIdentifier: String) {
        Timber.v("%s: initialize", AuthorViewModel::class.java.simpleName)

        // Without author data the method returns early, listingModel stays null, and refresh,
        // scroll and cleanup calls do nothing.
        val safeAuthorData = authorData ?: run {
            Timber.e("AuthorData is null in initialize")
            return
        }

        listingModel = AuthorListingModel(apiService, safeAuthorData, listingIdentifier, categoryInteractor)
        listingModel?.initialize(filter)


        subscribeToChanges()
    }

    private fun subscribeToChanges() {
        // Keeps the non-null model in a local, so the lambdas below use this instance even after
        // onCleared sets the field to null.
        val listingModel = listingModel ?: return
        Timber.v("%s: subscribeToChanges", AuthorViewModel::class.java.simpleName)
		Log.e("TAG", "subscribeToChanges")
		// Each emission copies the current state and takes the count, category (an empty optional
		// becomes null) and time zone from the model at that moment, leaving the loading and error
		// flags as they were.
		listingModel
            .adChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e)
					Log.e("TAG", "adChanges Error ${e.localizedMessage}")
				},
                onComplete = {
					Log.e("TAG", "adChanges onComplete")
				},
                onNext = { adChanges ->
					Log.e("TAG", "adChanges = ${adChanges.mAds.size}")
					push(
						uiState.copy(
                            adChanges = adChanges,
                            adsCount = listingModel.adsCount,
                            category = listingModel.category.takeIf { it.isPresent }?.get(),
                            timeZone = listingModel.timeZone,
						)
					)
				}
            )
            .runInScope(this)

        // Any state other than NETWORK_LOADING_STARTED and NETWORK_ERROR clears both flags, so a
        // finished load shows neither a spinner nor an error; a stream error sets hasError and
        // clears isLoading.
        listingModel
            .states()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            // Starts loading ads as soon as the state stream is subscribed
            .doOnSubscribe {
                // The canLoadMoreAds check keeps a model with nothing left to load from fetching
                // again.
                if (listingModel.canLoadMoreAds()) {
                    listingModel.loadMoreAds()
                }
            }
            .subscribeBy(
                onError = { e ->
					Log.e("TAG", "state error ${e.localizedMessage}")
					push(uiState.copy(isLoading = false, hasError = true))
				},
                onNext = { state ->
					Log.e("TAG", "state = $state")
					push(uiState.copy(
						isLoading = state == ModelState.NETWORK_LOADING_STARTED,
						hasError = state == ModelState.NETWORK_ERROR
					))
					Timber.v("ListingModel: %s", state)
				}
            )
            .runInScope(this)
    }


    fun onRefresh() {
        // Refresh results come back only through the two streams subscribed above.
        listingModel?.refresh()
    }

    fun onAdItemClicked(ad: LiteAd) {
        viewModelScope.launch {
            // authorAds is always true for ads opened from this screen.
            send(AuthorEffect.ShowAdDetails(ad, true))
        }
    }

    fun onFavoriteClicked(ad: LiteAd, isChecked: Boolean) {
        viewModelScope.launch {
            // Success and failure are only logged, and the screen state is not changed here.
            liteAdInteractor
                .updateFavoriteState(isChecked, ad)
                .subscribeBy(
                    onError = { e ->
                        Timber.d("Changing favorite state for ad with id = ${ad.id} throw error ${e.localizedMessage}")
                    },
                    onComplete = {
                        Timber.d("Ad with id = ${ad.id}, changed favorite to state = $isChecked")
                    }
                )
                .runInScope(this@AuthorViewModel)
        }
    }

    fun onScrolledToEnd() {
        // Uses the same guard as the first load; before initialize the null model makes this a
        // no-op.
        if (listingModel?.canLoadMoreAds() == true) {
            listingModel?.loadMoreAds()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the model and drops the reference, so later callbacks find no model.
        listingModel?.destroy()
        listingModel = null
    }
}
