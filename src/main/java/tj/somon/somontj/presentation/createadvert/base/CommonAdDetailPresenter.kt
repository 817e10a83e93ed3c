/*
 * onCreate starts loadAdvert, which fetches the advert, then its category and the profile
 * together, and caches all three in fields. showContent then puts either the detail or the history
 * screen into the router given by setRouter. The action handlers take a Control, go through
 * confirm, and then call the view or an interactor. Every subscription goes into one
 * CompositeDisposable that onDestroy clears. Router, slug and tariff are only read when a screen
 * is built, so they must be set before the load finishes to affect the first screen.
 */
package tj.somon.somontj.presentation.createadvert.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import tj.somon.somontj.domain.entity.Control
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.createPlaceHolder
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment
import tj.somon.somontj.ui.personal.detail.DetailFragment

/**
 * Drives the legacy screen of one's own advert: loads the advert with its category and the
 * profile, shows the detail (or the history log) in the screen's own router, and turns the
 * advert's controls into the screens they open. A control with a popup message asks first.
 */
class CommonAdDetailPresenter(
    private val advertInteractor: AdvertInteractor,
    private val view: GeneralAdDetailView,
    private val paymentInteractor: PaymentInteractor,
    private val profileInteractor: ProfileInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val advertId: Int,
    private var history: Boolean,
) : DefaultLifecycleObserver {

    /**
     * Holds every subscription so onDestroy can cancel all of them at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until setRouter is called; while it is null, screen changes are skipped silently and
     * never retried.
     */
    private var router: Router? = null
    /**
     * Passed to every detail screen built, and never cleared.
     */
    private var slug: String? = null
    /**
     * Consumed by the first detail screen, and null for any later one.
     */
    private var tariff: TariffEntity? = null
    /**
     * Null until the first successful load. showContent and switchToHistory need advert, category
     * and profile all set.
     */
    private var advert: MyAdvert? = null
    private var category: Category? = null
    private var profile: Profile? = null

    fun setSlug(slug: String?) {
        this.slug = slug
    }

    fun setTariff(tariff: TariffEntity?) {
        this.tariff = tariff
    }

    fun setRouter(router: Router) {
        this.router = router
    }

    override fun onCreate(owner: LifecycleOwner) {
        loadAdvert()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear disposes pending loads so their callbacks no longer reach the view, and leaves the
        // composite usable.
        disposables.clear()
    }

    fun loadAdvert() {
        view.showProgress()
        // A category lookup that comes back empty becomes a placeholder built from the advert's
        // category. Only a failing advert or profile fetch reaches onError.
        advertInteractor.getMyAd(advertId)
            .flatMap { advert ->
                categoryInteractor.getCategory(advert.category)
                    .toSingle(createPlaceHolder(advert.category))
                    .zipWith(profileInteractor.getProfile()) { category, profile -> Triple(advert, category, profile) }
            }
            .subscribeBy(
                onError = {
                    view.hideProgress()
                    if (it is HttpException && it.code() == 404) {
                        // Any 404 in the chain lands here, whether it came from the advert or the
                        // profile call.
                        view.showAdNotFound(advertId)
                    } else {
                        view.showError(it.message.orEmpty())
                    }
                },
                onSuccess = { (advert, category, profile) ->
                    this.advert = advert
                    this.category = category
                    this.profile = profile
                    view.hideProgress()
                    view.showHeader(advert)
                    showContent()
                },
            ).addTo(disposables)
    }

    /**
     * Returns without showing anything until advert, category and profile are all loaded.
     */
    private fun showContent() {
        val advert = advert ?: return
        val category = category ?: return
        val profile = profile ?: return
        // history comes from the constructor and is turned on by switchToHistory; nothing here
        // turns it off.
        val screen = if (history) {
            FragmentScreen { AdHistoryFragment.newInstance(advert, category, profile) }
        } else {
            // The payment result is shown once, with the first detail only.
            val tariff = tariff
            // The lambda captures the local tariff, so clearing the field does not affect this
            // screen. A reload after onRestore builds the detail with a null tariff.
            FragmentScreen { DetailFragment.newInstance(advert, category, profile, tariff, slug) }
                .also { this.tariff = null }
        }
        // replaceScreen swaps the current screen, so a reload does not stack a second copy.
        router?.replaceScreen(screen)
    }

    fun switchToHistory() {
        // Set before the checks, so a call made before loading finishes makes the later
        // showContent open the history screen.
        history = true
        val advert = advert ?: return
        val category = category ?: return
        val profile = profile ?: return
        // navigateTo pushes history over the detail, so going back returns to the detail.
        router?.navigateTo(FragmentScreen { AdHistoryFragment.newInstance(advert, category, profile) })
    }

    fun onShowAdvert() {
        view.showAd(advertId)
    }

    fun onView() {
        view.showAd(advertId)
    }

    fun onBackPressed() {
        router?.exit()
    }

    fun onTop(control: Control) = confirm(control) {
        // The flag is false both when the advert is not loaded and when isInTop is not true.
        view.showTopView(advertId, advert?.isInTop == true)
    }

    fun onPay(control: Control) = confirm(control) {
        view.showPaid(advertId)
    }

    fun onEdit(control: Control) = confirm(control) {
        view.editAd(advertId, false)
    }

    fun onPublish(control: Control) = confirm(control) {
        view.editAd(advertId, true)
    }

    /**
     * With no next free raise date the free raise opens at once; otherwise the settings choose
     * between the paid and the free raise.
     */
    fun onRefresh(control: Control) = confirm(control) {
        // Also true before the advert has loaded, which opens the free raise.
        if (advert?.followingLifting == null) {
            view.showFreeRiseActivity(advertId)
        } else {
            // If the settings call fails, the free raise opens, the same as when paid service is
            // off.
            settingsInteractor.isPaidServiceEnabled()
                .subscribeBy(
                    onError = { view.showFreeRiseActivity(advertId) },
                    onSuccess = { paid ->
                        if (paid) view.startPaidRiseIntent(advertId) else view.showFreeRiseActivity(advertId)
                    },
                ).addTo(disposables)
        }
    }

    fun onRestore(control: Control) = confirm(control) {
        view.showProgress(true)
        // On success the whole advert is loaded again and the screen is replaced with fresh data.
        advertInteractor.restoreAd(advertId)
            .subscribeBy(
                onError = {
                    view.showProgress(false)
                    view.showRestoreError(it.message.orEmpty())
                },
                onSuccess = {
                    view.showProgress(false)
                    loadAdvert()
                },
            ).addTo(disposables)
    }

    fun transactionReject(transactionId: Long?, onRejected: () -> Unit) {
        // A null id returns at once, and onRejected is not called.
        paymentInteractor.transactionReject(transactionId ?: return)
            .subscribeBy(
                onError = { view.showError(it.message.orEmpty()) },
                onSuccess = { onRejected() },
            ).addTo(disposables)
    }

    private fun confirm(control: Control, action: () -> Unit) {
        val message = control.popupMessage
        // A null or empty popup message runs the action at once.
        if (message.isNullOrEmpty()) {
            action()
        } else {
            // Otherwise the action does not run here; it is handed to the view's confirmation
            // dialog as its callback.
            view.showMessageConfirmationDialog(message) { action() }
        }
    }
}
