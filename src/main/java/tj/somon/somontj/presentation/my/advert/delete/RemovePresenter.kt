package tj.somon.somontj.presentation.my.advert.delete

import com.github.terrakok.cicerone.Router
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.ui.personal.detail.FeedbackModel
import tj.somon.somontj.ui.personal.detail.RemoveFragment
import tj.somon.somontj.ui.personal.detail.RemoveType

/**
 * Hides (items/toggle_active/{id}/) or deletes (items/to_remove/{id}/) the advert of the remove
 * flow with the reason the user picked (1 sold here, 2 sold elsewhere, 3 changed mind, 4 other)
 * and the story they wrote, then closes the flow through its router.
 */
class RemovePresenter(
    private val adId: Int,
    private val typeRemove: RemoveType,
    private val advertInteractor: AdvertInteractor,
) {
    private var router: Router? = null
    private val disposables = CompositeDisposable()

    fun setRouter(router: Router?) {
        this.router = router
    }

    fun onSellOurService(story: String?) = deactivate(1, story)

    fun onSellAnotherService(story: String?) = deactivate(2, story)

    fun onChangedMindSell() = deactivate(3, null)

    fun onAnotherVariant(story: String?) = deactivate(4, story)

    /** Sends the app rating, then reports the sale here and opens the store listing. */
    fun onSendFeedback(feedback: FeedbackModel, launchMarket: RemoveFragment.ILaunchMarket) {
        disposables.add(
            advertInteractor.sendFeedbackRx(feedback)
                .subscribeBy(onError = {
                    onSellOurService(null)
                    launchMarket.onLaunchMarket()
                }, onSuccess = {
                    onSellOurService(null)
                    launchMarket.onLaunchMarket()
                })
        )
    }

    /** Leaves the story screen for the list of reasons. */
    fun onBackPressed() {
        router?.exit()
    }

    private fun deactivate(reason: Int, story: String?) {
        val description = story?.takeIf { it.isNotBlank() }
        val request: Single<*> = if (typeRemove == RemoveType.TYPE_HIDE) {
            advertInteractor.activateAd(adId, reason, description)
        } else {
            advertInteractor.removeAd(adId, reason, description)
        }
        disposables.add(request.subscribeBy(onError = {}, onSuccess = { router?.finishChain() }))
    }
}
