package tj.somon.somontj.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.syverix.domain.ad.toVacancyItem
import com.syverix.domain.ad.toWidgetNewProjectItem
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.favorite.Favorites
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.push.PushTargetTypes
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.detail.gallery.NewBuildingGalleryDataExtractor
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluationModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProject
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProjectModel
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * This stays 0 until it is assigned, and it is the id used for recommendations and the CV
     * form.
     */
    private var mAdId: Int = 0
    private var adItem: AdItem? = null
    private lateinit var listingCallback: ListingUICallback
    private lateinit var recommendationAdvertsAdapter: GroupieAdapter
    private lateinit var binding: ActivityAdBinding

    private lateinit var loginBeforeChatLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginBeforeCvLauncher: ActivityResultLauncher<Intent>

    override fun onMessageClick() {
        validateUserClick {
            // These events are logged before the permission check, so they are sent even when
            // login or verification is required. A missing adItem is reported with id 0 and
            // category 0.
            eventTracker.logEvent(Event.StartChatClick(Analytics.Page.ADVERT, adItem?.id ?: 0, adItem?.category ?: 0), AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(Event.AdScreenChatButtonPressed, AnalyticsType.DEFAULT)
            when (UserPermissionType.getPermission(adItem?.permissions?.chat)) {
                // Chat uses a result launcher after login, while the WhatsApp flow only opens the
                // auth screen.
                UserPermissionType.SHOW_AUTH_DIALOGUE -> loginBeforeChatLauncher.launch(LogInActivity.getStartIntent(this))
                UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> startChat()
            }
        }
    }

    public override fun onSendCV() {
        validateUserClick {
            eventTracker.logEvent(Event.AdScreenCvButtonPressed, AnalyticsType.DEFAULT)
            when (UserPermissionType.getPermission(adItem?.permissions?.cvForm)) {
                UserPermissionType.SHOW_AUTH_DIALOGUE -> loginBeforeCvLauncher.launch(LogInActivity.getStartIntent(this))
                UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> startActivity(SendCVActivity.getStartIntent(this, mAdId, MetaData(adItem?.category ?: 0)))
            }
        }
    }

    public override fun onWhatsappClick() {
        validateUserClick {
            sendWhatsappClickEvent()
            when (UserPermissionType.getPermission(adItem?.permissions?.whatsapp)) {
                UserPermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
                UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> {
                    // The phone number is fetched when the button is pressed. On error, the retry
                    // action repeats the request with the same advert id.
                    adItem?.let { loadWhatsAppPhone(it.id) }
                }
            }
        }
    }

    private fun loadWhatsAppPhone(advertId: Int) {
        disposeOnDestroy(
            mAdvertInteractor.getWhatsAppPhone(advertId)
                .subscribeBy(
                    onError = { showPhoneError(it) { loadWhatsAppPhone(advertId) } },
                    onSuccess = {
                        systemProvider.handleWhatsappClick(it.phone)
                    })
        )
    }

    private fun sendWhatsappClickEvent() {
        adItem?.let {
            // A missing price is sent as an empty string, and the advert id fills two fields.
            eventTracker.logEvent(Event.Wapp(it.price?.toPlainString() ?: "", it.id.toString(), it.id.toString(), it.authorId.toString()), AnalyticsType.MINDBOX)
            eventTracker.logEvent(Event.WhatsappButtonClick(Analytics.Page.ADVERT, it.id, it.category), AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(Event.WhatsappClick(it.id), AnalyticsType.INNER)
            eventTracker.logEvent(
                Event.WhatsappClickEvent(
                    it.id,
                    it.price?.toPlainString() ?: "",
                    it.currencyId.toString(),
                    it.category,
                    ProfileCache.getInstance().profile?.id ?: -1
                )
            )
        }
    }

    public override fun onBuyNowClick() {
        // Nothing happens when there is no item link.
        adItem?.itemLink?.let {
            try {
                eventTracker.logEvent(Event.BuyNowClick(adItem!!.id), AnalyticsType.INNER)
                eventTracker.logEvent(Event.BuyNow(Analytics.Page.ADVERT, adItem!!.id, adItem!!.category), AnalyticsType.ANALYTICS3)
                // The whole link is lowercased before it is parsed.
                val uri: Uri = Uri.parse(it.lowercase())
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No suitable app found!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun validateUserClick(nextActionAfterValidate: () -> Unit) {
        // The check is tied to disposeOnStop, so a result that arrives after the screen stops is
        // dropped and the click does nothing.
        disposeOnStop(
            profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The action runs only when the user is not banned and the advert is not
                        // their own. If the ban check fails, the error is only logged as a warning
                        // and the action is skipped.
                        if (!it && !isOwnAd(adItem, prefManager.getProfileId())) {
                            nextActionAfterValidate()
                        }
                    }, {
                        ErrorHandling.handleWarningException(it)
                    }
                )
        )
    }

    private fun loadPersonalAd(aRequestAdDetail: Single<ResponseBody>, onSuccessAction: (() -> Unit)? = null) {
        // Both the success and error paths set this back to false.
        viewModel.contentLoading.postValue(true)
        disposeOnStop(
            aRequestAdDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { aResponse ->
                        try {
                            // An OkHttp ResponseBody can be read only once, so the text is kept in
                            // html and reused for both the gallery and the stored advert.
                            val html = aResponse.string()
                            val galleryResult = NewBuildingGalleryDataExtractor.extract(html)
                            // The gallery view is made visible only when the extractor finds data.
                            // When it returns null, the view's visibility is left as it was.
                            galleryResult?.let {
                                binding.contentAdLayout.galleryComposeView.visibility = View.VISIBLE
                                binding.contentAdLayout.galleryComposeView.setContent {
                                    SyverixAppTheme {
                                        loadPersonalAdLambda(galleryResult, this)
                                    }
                                }
                            }
                            // The HTML is stored before showAdItem and loadRecommendation run, and
                            // onSuccessAction runs last.
                            Advertises.createOrUpdateAd(html)
                            showAdItem()
                            loadRecommendation()
                            onSuccessAction?.invoke()
                        } catch (e: IOException) {
                            finishOrLogout()
                            Timber.e(e)
                        }
                        viewModel.contentLoading.postValue(false)
                    },
                    { aThrowable ->
                        viewModel.contentLoading.postValue(false)
                        when {
                            ErrorHandling.isHttpError500(aThrowable) -> {
                                showError500RetryDialog()
                            }
                            // A 504 shows no dialog, but it still goes through handleHttpError
                            // below like every other failure.
                            ErrorHandling.isHttpError504(aThrowable) -> {
                                // no dialog for this error code
                            }
                            else -> {
                                showLoadingErrorDialog()
                            }
                        }
                        ErrorHandling.handleHttpError(aThrowable)
                    }
                )
        )
    }

    /**
     * The extra is the NEW_BUILDING value with the slug appended. The empty default sends the bare
     * value.
     */
    private fun openNewBuildings(slug: String = "") {
        startActivity(
            AppActivity.startIntent(applicationContext).putExtra(
                "push_or_deeplink",
                PushTargetTypes.NEW_BUILDING.value + slug
            )
        )
    }

    private fun loadRecommendation() {
        disposeOnStop(
            mAdvertInteractor.liteAdRecommendations(mAdId)
                .subscribeOn(Schedulers.io())
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .map { aLiteAds: List<LiteAd> ->
                    viewModel.recommendationAdverts.postValue(aLiteAds)
                    buildItems(aLiteAds)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // An empty list leaves the panel's visibility and the adapter untouched,
                        // so older items stay shown.
                        if (it.isNotEmpty()) {
                            binding.contentAdLayout.pnlRecommendation.visibility = View.VISIBLE
                            recommendationAdvertsAdapter.update(it)
                        }
                    },
                    { aThrowable -> ErrorHandling.handleHttpError(aThrowable) })
        )
    }

    private fun updateRecommendation() {
        // This rebuilds the list from the cached recommendations with fresh favourite and viewed
        // flags. Each viewed flag is set when a Viewed row with that id exists in Realm.
        val liteAds = viewModel.recommendationAdverts.value?.map {
            it.cloneAd().apply {
                setFavorite(Favorites.isFavorite(it.id))
                setViewed(mRealm.where(Viewed::class.java).equalTo("id", it.id).findFirst() != null)
            }
        }
        // With no cached list, the adapter is updated with an empty list.
        val items = buildItems(liteAds ?: emptyList())
        recommendationAdvertsAdapter.update(items)
    }

    // Ads with an undefined view type are skipped.
    private fun buildItems(aLiteAds: List<LiteAd>): MutableList<BindableItem<out ViewBinding>> {
        val items: MutableList<BindableItem<out ViewBinding>> = mutableListOf()
        for (item in aLiteAds) {
            val obj: BindableItem<out ViewBinding>? =
                when (ListingViewType.from(item.viewType)) {
                    ListingViewType.LIST -> LineAdvertItem(
                        GlideSyverix.with(this),
                        item,
                        ItemConfig(prefManager.isEmongoliaEnabled),
                        listingCallback
                    )
                    ListingViewType.GRID -> GridAdvertItem(
                        item,
                        ItemConfig(prefManager.isEmongoliaEnabled),
                        listingCallback
                    )
                    ListingViewType.JOB_LIST -> {
                        val lineAdVacancyModel = LineAdVacancyModel(
                            vacancyItem = item.toVacancyItem(this@AdActivity),
                            liteAd = item
                        )
                        val lineAdVacancyItem = LineAdVacancyItem(lineAdVacancyModel)
                        lineAdVacancyItem.withListingUICallBack(listingCallback)
                    }
                    ListingViewType.WIDGET_NEW_PROJECT -> {
                        // Inside this initializer, item still refers to the loop's LiteAd. The new
                        // val shadows it only after this statement.
                        val item = LineAdWidgetNewProjectModel(
                            wdItem = item.toWidgetNewProjectItem(),
                            liteAd = item
                        )
                        LineAdWidgetNewProject(item).withListingUICallBack(listingCallback)
                    }
                    ListingViewType.WIDGET_HOME_EVALUATION -> {
                        LineAdWidgetHomeEvaluation(
                            this,
                            LineAdWidgetHomeEvaluationModel(item)
                        ).withListingUICallBack(listingCallback)
                    }
                    ListingViewType.JOB_GRID -> GridVacancyAdvertItem(
                        item,
                        AppSettings.getTimezone(),
                        listingCallback
                    )
                    // GALLERY ads are shown with the same line item as LIST.
                    ListingViewType.GALLERY -> LineAdvertItem(
                        GlideSyverix.with(this),
                        item,
                        ItemConfig(prefManager.isEmongoliaEnabled),
                        listingCallback
                    )
                    ListingViewType.UNDEFINED -> null
                }
            if (obj != null) {
                items.add(obj)
            }
        }
        return items
    }

}
