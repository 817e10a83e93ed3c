/*
 * Drives the favorites list screen. It connects a FavoriteModel's ad-change, state and rubric
 * streams to the view, and passes user actions (rubric choice, refresh, unfavoriting, paging) to
 * the model or to LiteAdInteractor. The streams are subscribed in onAttach on every attachView.
 * detachView calls removeAllObservers on the model, and onDestroy destroys the model before the
 * base class cleans up.
 */
package tj.somon.somontj.presentation.favorites.list

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.favorites.FavoriteMVP
import tj.somon.somontj.ui.favorites.FavoriteModel

@InjectViewState
class FavoriteListPresenter(
    private val apiService: ApiService,
    private val aCategoryInteractor: CategoryInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    val prefManager: PrefManager
): BasePresenter<FavoriteListView>() {

    /**
     * Listing identifier handed to the model.
     */
    private val mListingIdentifier = "Favorites"
    /**
     * Built once per presenter from the same collaborators the presenter receives, and reused
     * across view attachments.
     */
    private var mModel: FavoriteMVP.Model = FavoriteModel(apiService, mListingIdentifier, aCategoryInteractor, liteAdInteractor)

    override fun onDestroy() {
        mModel.destroy()
        super.onDestroy()
    }

    /**
     * The base detach runs first, then the model's observers are removed.
     */
    override fun detachView(view: FavoriteListView) {
        super.detachView(view)
        mModel.removeAllObservers()
    }

    override fun destroyView(view: FavoriteListView) {
        super.destroyView(view)
    }

    /**
     * Each attach subscribes the three model streams again through onAttach.
     */
    override fun attachView(view: FavoriteListView) {
        super.attachView(view)
        onAttach()
    }

    fun onRubricClicked(rubricRemote: RubricRemote) {
        mModel.setRubricTreeId(rubricRemote.treeId)
    }

    fun onRefresh() {
        mModel.refresh()
    }

    /**
     * Always sets the favorite state to false, so a tap removes the ad. The outcome is only
     * logged, and the list update is left to the ad-change stream.
     */
    fun onFavoriteClicked(aAd: LiteAd) {
        connect(liteAdInteractor.updateFavoriteState(false, aAd).subscribeBy(
            onComplete = {
                Timber.d("Ad with id = ${aAd.id}, changed favorite to state = false")
            },
            onError = { throwable ->
                Timber.d("Changing favorite state for ad with id = ${aAd.id} throw error ${throwable.localizedMessage}")
            }
        ))
    }

    /**
     * Guards paging so that loadMoreAds runs only when the model reports more ads are available.
     */
    fun onScrolledToEnd() {
        if (mModel.canLoadMoreAds()) {
            mModel.loadMoreAds()
        }
    }

    fun onAttach() {
        // Each ad-change emission is passed to the view as a whole AdChanges value.
        connect(mModel.adChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.v("FavoritesModel: Realm favorites onSubscribe") }
            .subscribeBy(
            onNext = { changes ->
                Timber.v("FavoritesModel: get ads changes: %d", changes.mAds?.size)
                viewState.showList(changes)
            },
            onError = { Timber.e(it) }
        ))

        connect(mModel.states()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.v("FavoritesModel: States onSubscribe") }
            .subscribeBy(
            onNext = { state ->
                when (state) {
                    // STARTED and NETWORK_LOADING_STARTED show progress. Any other state hides it.
                    ModelState.STARTED,
                    ModelState.NETWORK_LOADING_STARTED -> viewState?.showLoadingProgress()

                    else -> viewState?.hideLoadingProgress()
                }
                Timber.v("FavoritesModel: stateChanged=%s", state)
            },
            onError = { Timber.e(it) }
        ))

        // Forwards the selected tree id, total count and rubric list from each emission to the
        // view.
        connect(mModel.rubrics()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            onNext = { aModel ->
                viewState.showRubrics(aModel.selectedTreeID, aModel.totalCount, aModel.rubrics)
            },
            onError = { Timber.e(it) }
        ))
    }
}
