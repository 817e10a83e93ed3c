package tj.somon.somontj.ui.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.syverix.core.providers.SystemProvider
import com.syverix.presentation.map.components.AdDetailMapView
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.District
import tj.somon.somontj.model.getTitle
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.detail.gallery.GalleryWithTitle
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.view.AdDetailAction

class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions,
    DocsVerifyListener {

    private var adItem: AdItem? = null

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    private lateinit var binding: ActivityAdBinding

    private var isAuthorsAdItems: Boolean = false
    private var isPreview: Boolean = false
    private var isPush: Boolean = false
    private var isUSPSent: Boolean = false
    /**
     * Milliseconds since boot of the last accepted share tap; 0 lets the first tap through.
     */
    private var lastTimeClicked: Long = 0

    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor

    private var mAdId: Int = 0

    @Inject
    lateinit var systemProvider: SystemProvider

    // region интенты

    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // After a successful login through the launcher, the favorite click is replayed
                // for the ad ids returned by the login screen; -1 is used when the extra is
                // missing.
                if (result.data != null) handleFavoriteClick(
                    true,
                    result.data!!.getIntExtra(
                        "EXTRA_AD_ITEM_IDS",
                        -1
                    )
                )
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                openMainScreen()
                return true
            }

            R.id.favorite -> {
                // Reads the current favorite state, writes its inverse, then reads it again so the
                // icon reflects what was actually stored, not what was requested.
                liteAdInteractor.isAdInFavorites(mAdId)
                    .flatMapCompletable { state ->
                        liteAdInteractor.updateFavoriteState(!state, adItem!!)
                    }
                    .andThen(liteAdInteractor.isAdInFavorites(mAdId))
                    .subscribeBy(
                        onSuccess = {
                            item.setIcon(
                                if (it) R.drawable.ic_favorite_active else
                                    R.drawable.ic_favorite
                            )
                        },
                        onError = {
                            if (it is IllegalAccessException) {
                                // IllegalAccessException from the interactor means the user must
                                // log in first; the login result returns through onActivityResult
                                // under code 123.
                                shouldLoginWithFavorite(
                                    123,
                                    mAdId
                                )
                            }
                        }
                    )
                return true
            }

            R.id.share -> when {
                // Share is debounced: a tap within 2000 ms of the last accepted one is ignored and
                // returns false. elapsedRealtime counts from boot, so changing the wall clock
                // cannot block or unblock sharing.
                SystemClock.elapsedRealtime() - lastTimeClicked > 2000 -> {
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    return shareAd()
                }

                else -> {
                    // mis clicked too fast
                    return false
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun openMainScreen() {
        // When opened from a push or as a fresh launch there may be no screen behind this one. The
        // main screen is started instead; CLEAR_TOP with SINGLE_TOP reuses an existing instance
        // rather than stacking a new one.
        if (isPush || intent?.getBooleanExtra(
                "net.syverix.jacars.EXTRA_IS_NEW_LAUNCH",
                false
            ) == true
        ) {
            Timber.e("startActivity")
            startActivity(
                AppActivity.startIntent(this)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            .or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .or(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    )
            )
            finish()
        } else {
            Timber.e("onBackPressed")
            // Otherwise the caller gets RESULT_OK before the normal back navigation.
            setResult(Activity.RESULT_OK)
            AdActivity@ super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Preview mode inflates no menu, so favorite and share are unavailable; returning true
        // still lets the (empty) menu be displayed.
        if (!isPreview) menuInflater.inflate(R.menu.ad_item_menu, menu)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Login started from the favorite menu item. The favorite click is replayed with
                // false as the third argument, unlike code 124 and the launcher path.
                123 ->
                    if (data != null) {
                        handleFavoriteClick(
                            true,
                            data.getIntExtra(
                                "EXTRA_AD_ITEM_IDS",
                                -1
                            ),
                            false
                        )
                    }

                124 ->
                    if (data != null) {
                        handleFavoriteClick(
                            true,
                            data.getIntExtra(
                                "EXTRA_AD_ITEM_IDS",
                                -1
                            )
                        )
                    }
            }
        }
    }

    private fun onPostAdClick() {
        // An empty result intent with RESULT_OK tells the caller to continue to ad posting.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun onAllAuthorsAdItemsClick() {
        // Already opened from the author's ad list, so finishing returns there instead of opening
        // that list again on top.
        if (isAuthorsAdItems) {
            AdActivity@ finish()
            return
        }

        eventTracker.logEvent(
            Event.AdScreenAllAuthorsAdsClick,
            AnalyticsType.DEFAULT
        )

        // Only a valid ad opens the author screen; authorId is assumed non-null here and the call
        // throws otherwise.
        adItem?.takeIf { it.isValid }?.let {
            authorNavigator
                .getStartIntent(
                    this,
                    it.authorId!!,
                    it.author?.getTitle() ?: ""
                )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let(::startActivity)
        }
    }

    private fun isAdValidForResume(aAdItem: AdItem): Boolean {
        // True only for an active ad whose author has an email and is not the logged-in profile.
        return aAdItem.status == AdvertStatus.ACTIVE_TAB.status &&
            aAdItem.author.isHasEmail &&
            aAdItem.author.id != prefManager.getProfileId()
    }

    private fun shouldLoginWithFavorite(requestCode: Int, adId: Int) {
        startActivityForResult(
            LogInActivity.getStartIntent(
                this,
                adId
            ), requestCode
        )
    }

    // region Действия на странице

    override fun onCreditClick(view: AdDetailAction) {
        validateUserClick {
            // The Zeelme credit takes priority; the generic credit link is used only when Zeelme
            // is not allowed and a credit type is set.
            val (id, creditType) = adItem?.id to adItem?.creditType
            if (id != null && adItem?.hasZeelmeCreditAllowed() == true) {
                adItem?.let { item ->
                    eventTracker.logEvent(
                        Event.ZeelmeClick(
                            Analytics.Page.ADVERT,
                            item.id,
                            item.category
                        ), AnalyticsType.ANALYTICS3
                    )
                }
                loadCreditZeelmeLink(id, view)
            } else if (id != null && creditType != null) {
                loadCreditLink(view, creditType, id)
            }
        }
    }

    private fun loadCreditZeelmeLink(id: Int, view: AdDetailAction) {
        // The progress indicator is hidden in doFinally, so it goes away on success, error or
        // disposal alike.
        disposeOnDestroy(mAdvertInteractor.getCreditZeelmeLink(id).doOnSubscribe {
            view.showProgress(true)
        }.doFinally {
            view.showProgress(false)
        }.subscribeBy(
            onSuccess = {
                if (it.isSuccess) {
                    // The redirect opens in an external app, hence a new task.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(it.redirectUrl))
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(i)
                } else {
                    showCreditLinkError()
                }
            },
            onError = {
                showCreditLinkError()
            }
        ))
    }

    @androidx.compose.runtime.Composable
    private fun bindMapContent(
        coordinates: Coordinates,
        activity: AdActivity,
        radius: Float?,
        coordinates2: Coordinates?,
        nameRegionUk: String?,
        district: District?
    ) {
        AdDetailMapView(
            center = coordinates.toLatLng(),
            zoom = radius,
            language = activity.languageProvider.language,
            onClick = remember(activity, coordinates2, nameRegionUk, district, radius) {
                { activity.openMapboxScreen(coordinates2, nameRegionUk, district, radius) }
            },
        )
    }

    @androidx.compose.runtime.Composable
    private fun loadPersonalAdContent(
        gallery: CustomGallery, activity: AdActivity
    ) {
        GalleryWithTitle(
            gallery, remember(activity) {
                { it ->
                    activity.openNewBuildings("${it.id}-${it.slug}")
                }
            },
            remember(activity) {
                {
                    activity.openNewBuildings()
                }
            })
    }

    private fun loadCreditLink(view: AdDetailAction, creditType: String, id: Int) {
        validateUserClick {
            systemProvider.openUrlInApp(adItem?.creditLink ?: "")
        }
    }

    private fun showCreditLinkError() {
        Toast.makeText(this, "Loading failed", Toast.LENGTH_SHORT).show()
    }

    override fun onCallClick() {
        validateUserClick {
            sendCallButtonEvent()
            // The phone permission decides the path: verification, login, or the phone lookup
            // itself.
            when (UserPermissionType.getPermission(adItem?.permissions?.phone)) {
                UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> {
                    openVerificationDialog()
                }

                UserPermissionType.SHOW_AUTH_DIALOGUE -> {
                    openAuthScreen()
                }

                else -> {
                    adItem?.let { loadPhone(it.id) }
                }
            }
        }
    }

    private fun loadPhone(id: Int) {
        // On failure the error dialog offers a retry that calls this method again with the same
        // id; each attempt is a separate subscription disposed on destroy.
        val disposable = mAdvertInteractor.getPhone(id).subscribeBy(
            onSuccess = { phone -> callToPhone(phone.phone) },
            onError = { error -> showPhoneError(error) { loadPhone(id) } }
        )
        disposeOnDestroy(disposable)
    }

    private fun showPhoneError(throwable: Throwable, onPositiveClickAction: () -> Unit) {
        // Connection failures get their own message; every other error is shown as a socket
        // timeout.
        val message = if (Networks.isConnectionException(throwable)) {
            getString(R.string.connection_error)
        } else {
            getString(R.string.error_message_socket_timeout)
        }
        AlertDialogFactory.createDialog(
            this,
            message,
            getString(R.string.retry),
            { dialogInterface, _ ->
                onPositiveClickAction()
                dialogInterface.dismiss()
            },
            getString(R.string.cancel), null, null
        )
    }

    private fun openVerificationDialog() {
        // The loader covers the verification request and is hidden in doFinally whatever the
        // outcome.
        val disposable = profileInteractor.passVerificationUrl()
            .doOnSubscribe { binding.loader.loader.isVisible = true }
            .doFinally { binding.loader.loader.isGone = true }
            .subscribeBy(
                onSuccess = { verification ->
                    if (verification.success == true) {
                        val dialog = DocsVerificationSheetFragment()
                        // The verification response is passed to the sheet as its arguments.
                        dialog.arguments = verification.toBundle()
                        dialog.show(supportFragmentManager)
                    } else {
                        val alertDialog = AlertDialogFactory.createDialog(
                            this,
                            getString(R.string.activity_remove_account_error),
                            getString(R.string.alertOKButton),
                            null
                        )
                        alertDialog.show()
                    }
                },
                onError = { error ->
                    val message = getString(R.string.server_error) + "\n" + error.localizedMessage
                    val alertDialog = AlertDialogFactory.createDialog(
                        this,
                        message,
                        getString(R.string.alertOKButton),
                        null
                    )
                    alertDialog.show()
                }
            )
        disposeOnDestroy(disposable)
    }

    private fun openAuthScreen() {
        loginLauncher.launch(LogInActivity.getStartIntent(this))
    }

    private fun callToPhone(phone: String) {
        // Starting the dial intent can throw, for example when no app handles ACTION_DIAL; the
        // user gets a toast and the error is logged.
        try {
            // The unique show-phone event is sent at most once per activity instance, and the flag
            // is set only when an ad is loaded.
            if (!isUSPSent) {
                adItem?.let { adItem ->
                    val price = adItem.price?.toPlainString() ?: ""
                    // The id sent as authorId is the cached profile's id, -1 when no profile is
                    // cached.
                    val profile = ProfileCache.getInstance().getProfile()
                    eventTracker.logEvent(
                        Event.UniqueShowPhoneEvent(
                            advertId = adItem.id,
                            price = price,
                            currencyId = adItem.currencyId.toString(),
                            category = adItem.category,
                            authorId = profile?.id ?: -1
                        )
                    )
                    isUSPSent = true
                }
            }
            val intent = Intent(
                Intent.ACTION_DIAL,
                "tel:${FormatHelper.formatPhoneNumber(phone)}".toUri()
            )
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, R.string.error_call_phone, Toast.LENGTH_SHORT).show()
            Timber.i(e, "Error while trying to call phone %s for ad=%d", phone, mAdId)
        }
    }

    /**
     * Runs before the permission check in onCallClick, so these events are logged even when the
     * user is then sent to verification or login.
     */
    private fun sendCallButtonEvent() {
        adItem?.let { item ->
            val price = item.price?.toPlainString() ?: ""
            eventTracker.logEvent(
                Event.Call(
                    currency = price,
                    idGoods = item.id.toString(),
                    adId = item.id.toString(),
                    userId = item.authorId.toString(),
                ),
                AnalyticsType.MINDBOX
            )
        }
        // Logged even when no ad is loaded.
        eventTracker.logEvent(
            Event.AdScreenCallButtonPressed,
            AnalyticsType.DEFAULT
        )
        adItem?.let { adItem ->
            eventTracker.logEvent(
                Event.ShowPhoneClick(
                    Analytics.Page.ADVERT,
                    adItem.id,
                    adItem.category
                ),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(
                Event.InnerShowPhone(id = adItem.id),
                AnalyticsType.INNER
            )
            // A null price is sent as an empty string.
            adItem.price.let {
                eventTracker.logEvent(
                    Event.ShowPhone(
                        adId = adItem.id,
                        price = it?.toPlainString() ?: "",
                        currencyId = adItem.currencyId.toString(),
                        category = adItem.category,
                        authorId = ProfileCache.getInstance().getProfile()?.id ?: -1,
                    ),
                    AnalyticsType.FIREBASE
                )
            }
        }
    }

    // endregion
}
