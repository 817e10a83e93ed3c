/*
 * Shows one advert's detail screen. It reads the advert from the local Realm store by the id in
 * the launch intent; when that record is missing or tagged "from_lite_ad", it fetches the advert's
 * HTML, stores it through Advertises.createOrUpdateAd and reads it back. The no-argument
 * showAdItem then loads the parent categories, and the two-argument one loads the category, before
 * the three-argument showAdItem binds price, photos, attributes, city and map, video, banners,
 * chat and seller actions into views and view models. Each seller-action click first passes
 * validateUserClick, which rules out banned users and the user's own advert, and then a permission
 * switch that opens login, document verification or the action itself. The login launchers reload
 * the advert before going on. Companion helpers build launch intents and pick this screen or the
 * redesigned one from a remote config string.
 */
package tj.somon.somontj.ui.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.aldenex.theme.SyverixAppTheme
import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.domain.ad.toVacancyItem
import com.syverix.domain.ad.toWidgetNewProjectItem
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.syverix.presentation.map.MapboxActivity
import com.syverix.presentation.map.components.AdDetailMapView
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import net.syverix.jacars.R
import okhttp3.ResponseBody
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.AppActivity
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.toNewCoordinatesModel
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.favorite.Favorites
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.AdvertFlags
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.District
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.ImeiInfoFieldItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.VideoApp
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.VinStatus
import tj.somon.somontj.model.title
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.push.PushTargetTypes
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRemoteConfigType
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.adapter.AdAttributeItem
import tj.somon.somontj.ui.detail.adapter.AttrAdapter
import tj.somon.somontj.ui.detail.adapter.CustomLinearSnapHelper
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.detail.gallery.GalleryWithTitle
import tj.somon.somontj.ui.detail.gallery.NewBuildingGalleryDataExtractor
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel
import tj.somon.somontj.ui.detail.viewmodel.SellerAction
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.SpaceListingItemDecoration
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ImageAdvertDetailItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluationModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProject
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProjectModel
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.ui.settings.vw.ViewModelFactory
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.ChatTokenRetriever
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.utils.StickyViewHelper
import tj.somon.somontj.view.AdDetailAction
import tj.somon.somontj.view.CategoryBreadcrumbDividerView
import tj.somon.somontj.view.CategoryBreadcrumbView

@Suppress("LongMethod", "TooManyFunctions")
@AndroidEntryPoint
class AdActivity
    :
    Hilt_AdActivity(),
    AuthorActions,
    CarCheckActions,
    DocsVerifyListener {

    // After a successful login started from the chat button, the advert is fetched and stored
    // again, and only once that reload succeeds does startChatAfterLogin begin the chat token
    // flow. A cancelled login does nothing.
    private val loginBeforeChatLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                loadPersonalAd(commonRepository.getAdvertRx(mAdId)) {
                    startChatAfterLogin()
                }
            }
        }

    // Same as the chat launcher, but after the reload it opens the CV form for mAdId. The category
    // sent in MetaData is read after the reload and falls back to 0 when adItem is null.
    private val loginBeforeCvLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                loadPersonalAd(commonRepository.getAdvertRx(mAdId)) {
                    startActivity(
                        SendCVActivity.getStartIntent(
                            aContext = this,
                            aAdId = mAdId,
                            metaData = MetaData(
                                categoryId = adItem?.category ?: 0
                            )
                        )
                    )
                }
            }
        }

    // Plain reload after a login started by openAuthScreen, which the call, WhatsApp and
    // contact-seller paths use when their permission asks for authentication. Nothing else is
    // resumed automatically.
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                loadPersonalAd(commonRepository.getAdvertRx(mAdId))
            }
        }

    // Used by openLink as the launcher for document verification pages. The result code is never
    // checked, so returning by any route, cancel included, triggers a full advert reload.
    private val docVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId)) // Всегда перезагружаем объявление
        }

    @Inject
    lateinit var categoryInteractor: CategoryInteractor

    // Read from remote config only on first access, which happens in createAd. It is consulted
    // only when YANDEX_ADS is off and GOOGLE_ADS is on, and later config changes do not affect
    // this activity instance.
    private val shouldShowGoogleAds: Boolean by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("show_google_ads")
    }

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    // Created in startChat once the profile arrives, and cancelled and cleared in onStop. While it
    // is non-null, startChat does not build another one, so clearing it on stop lets the next
    // start create a fresh opener.
    private var mCustomerChatOpener: CustomerChatOpener? = null

    // At most one player exists: initExoPlayer releases the previous one before building a new
    // player, and onDestroy releases the last one.
    private var videoExoPlayer: ExoPlayer? = null

    // Set in onStop only if the player was playing at that moment, and consumed (reset to false)
    // in onStart, which resumes playback. A video paused by the user therefore stays paused across
    // stop and start.
    private var resumeVideoOnStart = false

    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor

    /**
     * Milliseconds since boot of the last accepted share tap; 0 lets the first tap through, once
     * elapsedRealtime exceeds 2000 ms.
     */
    private var lastTimeClicked = 0L

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var claimRepository: ClaimRepository

    // Realm-managed record for mAdId, set in onCreate and again by the no-argument showAdItem
    // after each load. It stays null until the store has a record, which is why most handlers read
    // it with safe calls and default ids to 0.
    private var adItem: AdItem? = null

    private lateinit var binding: ActivityAdBinding

    // The grid built in onCreate takes its span count and spanSizeLookup from this adapter, so
    // items may declare their own span within the two columns.
    private var recommendationAdvertsAdapter =
        GroupieAdapter().apply {
            spanCount = 2
        }

    private val imageAdapter = GroupieAdapter()
    // A long press on any attribute row copies the whole advert text, not just that row. Returning
    // true consumes the press.
    private val attrAdapter = AttrAdapter {
        copyToClipBoard()
        return@AttrAdapter true
    }
    // Filled from the launch intent in onCreate, with "default" used when the extra is missing or
    // empty; it is sent with the details page analytics event.
    private var recombeeSource: String = ""

    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    @JvmField
    var categoryRepository: CategoryRepository? = null

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var yandexAdQueue: YandexAdQueue
    // Stays 0 until an advert id is assigned, so the reloads in the launchers depend on it being
    // set first. It is the id used for recommendations and the CV form.
    private var mAdId = 0
    // Only oldAdDetailScreenIntent writes the extra behind this flag. When true, openMainScreen
    // starts the main activity instead of returning to the caller.
    private var isPush = false
    // In preview mode, images come from the store by mAdvertId, the favorite menu, report and
    // all-ads controls are hidden or left blank, and copied text uses the server's current time as
    // the published date.
    private var isPreview = false
    // When set, the all-author-ads link just finishes this screen, because it was opened from that
    // author's list.
    private var isAuthorsAdItems = false
    // Ensures UniqueShowPhoneEvent is logged at most once per activity instance, however many
    // times the phone is dialled.
    private var isUSPSent = false
    // Limits the ScrollingDown analytics event to the first scroll of the page.
    private var scrollDownOneTime = false
    // Set by hideChatControls. updateActionsVisibility checks it, so a later rebuild of the action
    // set does not bring the message action back.
    private var mChatOff = false
    // Set when a chat is requested before a chat token exists. onChatTokenSaved starts the chat
    // and clears it, so a token fetched for another reason does not open a chat.
    private var shouldStartChat = false
    // Assigned in onCreate; onStart, onStop, setupChat and startChat all use it, so none of them
    // may run before onCreate finishes.
    private lateinit var mChatTokenRetriever: ChatTokenRetriever
    private val imeiGroupAdapter = GroupieAdapter()
    private val viewModel by viewModels<AdsViewModel>()
    private val carCheckViewModel by viewModels<CarCheckViewModel>()

    @Inject
    lateinit var authorFactory: AuthorViewModel.Factory
    // Built through the injected assisted factory with the application, wrapped in
    // ViewModelFactory so the standard viewModels delegate can hold it.
    private val authorViewModel: AuthorViewModel by viewModels { ViewModelFactory { authorFactory.create(application) } }

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var factory: dagger.Lazy<ViewModelProvider.Factory>

    // The injected factory is a dagger Lazy, so it is resolved only when the translate view model
    // is first requested.
    private val translateViewModel by viewModels<TranslateViewModel> { factory.get() }

    // Receives its panel, inline and parent views only in initStickyButtonHelper. Before that, or
    // for job adverts, it is not driven at all.
    private val stickyButtonHelper = StickyViewHelper()

    private var mProgressDialog: ProgressDialog? = null

    @Inject
    lateinit var mAdvertInteractor: AdvertInteractor

    // Obtained when the activity object is constructed. It is used only to build the video URL
    // when a video has no mp4 link.
    private val mediaManager: MediaManager = MediaManager.get()

    // Handlers for the recommendation cards below the advert; each card type built in buildItems
    // gets this same callback.
    private var listingCallback: ListingUICallback = object : SimpleListingUICallback() {
        override fun onItemClicked(liteAd: LiteAd) {
            eventTracker.logEvent(Event.AdvertClick(Analytics.Page.ADVERT, liteAd.id, liteAd.category), AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(Event.AdScreenRecommendationClick, AnalyticsType.DEFAULT)
            // The lite advert is turned into an AdItem and saved before the next detail screen
            // opens, and the new screen is started in a new task.
            liteAd.toAdItemAndSave()
            openAdvertDetail(this@AdActivity, liteAd.id, false, flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            // Recommendation favorites are toggled by id, not through the current adItem; see
            // handleFavoriteClick.
            handleFavoriteClick(isChecked, liteAd.id)
        }

        override fun onAuthorClicked(userId: Int, userName: String?) {
            startActivity(
                authorNavigator.getStartIntent(this@AdActivity, userId, userName.orEmpty()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
            EmongoliaInfoSheetFragment.getInstance(
                emongolia = emongoliaInfo
            ).show(supportFragmentManager, "emongolia_info")
        }
    }

    // Binds the map preview only when coordinates exist. The label becomes the location string,
    // then ": " and the location in the primary text colour, or the bare label when the location
    // is empty. For example, location "CityA — D1" gives "Location: CityA — D1" with the part
    // after the colon coloured.
    private fun bindMap(coordinates: Coordinates?, title: String?, district: District?, radius: Float?, location: String?) {
        if (coordinates != null) {
            binding.contentAdLayout.apply {
                textLocationTitle.text = SpannableStringBuilder()
                    .append(getString(R.string.location))
                    .append(if (location.orEmpty().isNotEmpty()) ": " else "")
                    .inSpans(ForegroundColorSpan(color(R.color.text_primary))) {
                        append(location.orEmpty())
                    }

                // The Compose map receives the same coordinates as marker and as click target, and
                // the radius is passed through as the marker zoom.
                mapComposeView.setContent {
                    SyverixAppTheme {
                        bindMapContent(coordinates, this@AdActivity, radius, coordinates, title, district)
                    }
                }

                groupLocation.isVisible = true
            }
        }
    }

    // Main binder, called once the category lookup has finished. Images are put into
    // viewModel.imagesUrls before bindPhotos reads them, and setupChat runs before
    // updateActionsVisibility so that mChatOff is already decided when the action set is rebuilt.
    // It runs again after every successful load, so each step overwrites what the last run set.
    private fun showAdItem(
        adItem: AdItem,
        parentCategories: List<Category>,
        category: Category?,
    ) {
        // For a hidden advert the favorite item is hidden. Otherwise it is left as it is;
        // prepareOptionsMenu shows it asynchronously.
        val adIsHidden: Boolean = adItem.status == AdvertStatus.HIDDEN_TAB.status
        binding.toolbar.menu.findItem(R.id.favorite)?.let { favorite ->
            if (adIsHidden) favorite.isVisible = false else Unit
        }

        // Preview ads read their images from the local Realm store by mAdvertId rather than from
        // adItem.images. Null entries map to empty URLs in both branches.
        viewModel.imagesUrls.value = if (isPreview) {
            val all: List<AdImage?> = mRealm.where(AdImage::class.java).equalTo("mAdvertId", adItem.id).findAll()
            all.map { image: AdImage? -> image?.url.orEmpty() }
        } else {
            val images: List<AdImage?>? = adItem.images
            images?.map { it?.url.orEmpty() }
        }
        // The Viewed row is keyed by mAdId, and any cached LiteAd with that id is marked viewed in
        // a second, separate transaction.
        mRealm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(Viewed().apply { id = mAdId })
        }
        mRealm.executeTransaction { realm ->
            realm.where(LiteAd::class.java)
                .equalTo("id", mAdId)
                .findAll()
                .forEach { it.isViewed = true }
        }

        // The ad, its category and parents go into the shared view models first, because the
        // data-bound layout and later steps read from them.
        viewModel.setAd(adItem, category, parentCategories)
        authorViewModel.setAd(adItem)
        // The car check view model gets a price only when the report carries one; otherwise the
        // price comes from setupCarCheckData.
        adItem.carCheckReport?.price?.let {
            carCheckViewModel.setCarCheckPrice(it)
        }
        binding.contentAdLayout.run {
            carCheckView.ivCarCheckLogo.clipToOutline = true
            carCheckBuyBlock.root.clipToOutline = true

            // The buy block text is HTML with the report date formatted in, or an empty string
            // when the report has no date.
            carCheckBuyBlock.text.text = Html.fromHtml(
                getString(
                    R.string.buy_carcheck_text,
                    adItem.carCheckReport?.reportDate?.let { date: Date -> FormatHelper.formatDate(this@AdActivity, date) }.orEmpty()
                )
            )

            // The car check offer is shown only while the ad supports it and no report exists yet
            if (!adItem.isHasCarCheck || !adItem.carCheckReport?.reportId.isNullOrEmpty()) {
                carCheckView.root.visibility = View.GONE
            } else {
                // With no cached car check price, the view is left as it is until
                // requestAppSettings stores a price and shows it. With a cached price it is shown
                // at once.
                if (prefManager.getCarcheckPrice().isEmpty()) {
                    requestAppSettings()
                } else {
                    carCheckView.root.visibility = View.VISIBLE
                    setupCarCheckData()
                }
            }
            // A signed-in user's phone, name and email are passed along with the advert id; a
            // guest passes only the advert id.
            if (prefManager.isSingIn) {
                carCheckViewModel.setCarCheckData(
                    prefManager.phone(),
                    ProfileCache.getInstance().profile?.name,
                    ProfileCache.getInstance().profile?.email,
                    adItem.id
                )
            } else {
                carCheckViewModel.setCarCheckData(
                    adId = adItem.id
                )
            }
        }
        bindPriceBlock(adItem)
        // Called on every bind, so each reload requests a new banner. The Google branch removes
        // earlier banners before adding the new one.
        createAd()
        binding.contentAdLayout.run {
            textFloorPlan.visibility = if (adItem.isFloorPlanEnabled) View.VISIBLE else View.GONE
            // The car report badge appears only when a label's text equals the localized
            // full_car_report string, so it depends on the server label matching the current
            // locale's resource text.
            textCarReport.visibility =
                if (adItem.labels.any { it.text == resources.getString(R.string.full_car_report) }) View.VISIBLE else View.GONE
            textPhoneVerified.visibility = if (adItem.isImeiChecked) View.VISIBLE else View.GONE
            textVirtualTour.visibility = if (adItem.virtualTourLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            textOnlineViewing.visibility = if (adItem.isHasOnlineViewing) View.VISIBLE else View.GONE
            textDelivery.visibility = if (adItem.isHasDelivery) View.VISIBLE else View.GONE
            textCredit.visibility = if (adItem.creditLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            textVerified.visibility = if (adItem.author?.isVerified == true) View.VISIBLE else View.GONE
            newInStock.visibility = if (adItem.newInStockLabel == true) View.VISIBLE else View.GONE
            newToOrder.visibility = if (adItem.newToOrderLabel == true) View.VISIBLE else View.GONE
        }

        // Reads viewModel.imagesUrls, which was assigned at the top of this method, so it must not
        // move above that assignment.
        bindPhotos()
        bindVinStatus(adItem.vinStatus)
        bindImeiBlock()
        bindCityBlock(adItem, category)
        // Attributes are listed only when a category was found; with a null category this returns
        // early and the list stays empty.
        addAdvertAttributes(adItem, category)

        loadVideoThumb()
        bindCloudinaryVideo(adItem.videos)

        // The button is visible only for a non-empty tour link, and the link opens in any app that
        // handles ACTION_VIEW, in a new task.
        binding.contentAdLayout.btnVirtualTour.apply {
            visibility = if (adItem.virtualTourLink.orEmpty().isEmpty()) View.GONE else View.VISIBLE
            setSingleOnClickListener {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(adItem.virtualTourLink.orEmpty()))
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
        }

        bindBreadcrumbs(parentCategories)
        binding.contentAdLayout.run {
            hitCount.visibility = View.VISIBLE
            viewUserInfoDivider.visibility = View.VISIBLE
            textSellerLabel.visibility = View.VISIBLE
            tvAllAuthorsAds.apply {
                setSingleOnClickListener {
                    onAllAuthorsAdItemsClick()
                }
                // INVISIBLE rather than GONE in preview keeps the seller block's layout while
                // hiding the all-ads link, the report divider and the report control.
                visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
            }
            viewReportDivider.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
            report.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
        }
        val scammersAlertLink = getString(R.string.avoid_scammers_link)
        binding.contentAdLayout.textScammersAlert.apply {
            visibility = if (scammersAlertLink.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { openBrowser(scammersAlertLink) }
        }

        val authorId = adItem.authorId
        // The ViewModel store keys by class, so only the first bind's factory, and with it the
        // first author id, creates the presence model; later binds get the same instance.
        val userPresenceViewModel: UserPresenceViewModel by viewModels(
            factoryProducer = { UserPresenceViewModel.Factory(authorId, serverTimeProvider) }
        )
        userPresenceViewModel.presence.observe(this) { presence ->
            if (presence != null) Timber.v("Presence:  AdActivity got presence=%s", presence)
            else Timber.wtf("Got null presence for user %s", authorId)
            // A null presence counts as offline.
            authorViewModel.presence.value = presence != null && presence.presence
        }
        binding.contentAdLayout.viewRecommendationDivider.visibility = View.VISIBLE

        // Chat setup comes before updateActionsVisibility because hideChatControls sets mChatOff,
        // which keeps MSG out of the set built next.
        setupChat(adItem, category)
        updateActionsVisibility(adItem, category)
        initStickyButtonHelper(category)

        // The statistic and top-deals entry points depend only on the advert's flags, independent
        // of category.
        binding.contentAdLayout.groupStatistic.isVisible =
            AdvertFlags.ASK_WIRE_ANALYTICS.isEnable(adItem.flags)
        binding.contentAdLayout.groupTopDeals.isVisible =
            AdvertFlags.ASK_WIRE_SIMILAR_DEALS.isEnable(adItem.flags)
    }

    // Joins every city name, then every district name from all cities, with ", ". For example
    // {CityA: [D1, D2]} gives "CityA, D1, D2", {CityA: []} gives "CityA", and an empty map gives
    // "".
    private fun addressBlock(map: Map<City, List<District>>): String {
        if (map.isEmpty()) {
            return ""
        }
        val cities: MutableList<String?> = mutableListOf()
        val districts: MutableList<District> = mutableListOf()
        for (city in map.keys) {
            cities.add(city.name)
            districts.addAll(map[city].orEmpty())
        }
        val cityString = StringBuilder()
        for (city in cities) {
            if (cityString.isNotEmpty()) {
                cityString.append(", ")
            }
            cityString.append(city)
        }
        val districtsString = districts.map { district -> district.name }.joinToString(", ")
        if ((cityString.isNotEmpty() && districtsString.isNotEmpty())) {
            cityString.append(", ")
        }
        cityString.append(districtsString)
        return cityString.toString()
    }

    // Uses only the first city and the first district of the combined district list, joined by " —
    // ". For example {CityA: [D1, D2]} gives "CityA — D1"; the spanned builder is turned back into
    // a plain String.
    private fun buildLocationString(citiesMap: Map<City, List<District>>): String {
        if (citiesMap.isEmpty()) return ""

        val cities = mutableListOf<String>()
        val districts = mutableListOf<District>()

        citiesMap.forEach { (city, cityDistricts) ->
            cities.add(city.name)
            districts.addAll(cityDistricts)
        }

        return buildSpannedString {
            cities.firstOrNull()?.let { cityText ->
                append(cityText)
            }
            districts.firstOrNull()?.let { districtItem ->
                if (isNotEmpty()) append(" — ")
                append(districtItem.name)
            }
        }.toString()
    }

    // Called only when the advert's city has districts. When there are no coordinates, and no
    // district allowed by VIEW_SECOND_GEO_LEVEL, the city row turns gray, gets no click handler
    // and the map group is hidden.
    private fun addCoordinatePanel(
        coordinates: Coordinates?,
        title: String,
        district: District?,
        locationLabel: String,
        category: Category?
    ) {
        val hasCoordinatesOrDistrict = coordinates != null || (district != null && BuildConfig.VIEW_SECOND_GEO_LEVEL)

        if (!hasCoordinatesOrDistrict) {
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(
                color(net.syverix.jacars.R.color.gray)
            )
            binding.contentAdLayout.groupLocation.visibility = View.GONE
            return
        }
        // Without exact coordinates the district center is shown with an approximate radius
        val effectiveCoordinates = coordinates ?: district?.coordinates
        // The 3000 radius is applied only in the district-centre fallback. For example, null
        // coordinates plus a district that has coordinates centre the map on the district with
        // radius 3000; exact coordinates always get a null radius.
        val mapRadius = if (coordinates == null && district != null && BuildConfig.VIEW_SECOND_GEO_LEVEL) {
            3000f
        } else {
            null
        }
        bindCityContainerBlock(title, effectiveCoordinates, district, mapRadius, locationLabel, category)
    }

    // Shared by the district and no-district paths. A null centre hides the map group and greys
    // the row. Otherwise the row always becomes a link to the map screen, while the inline preview
    // appears only when the category lists the MAP view type.
    private fun bindCityContainerBlock(
        title: String,
        effectiveCoordinates: Coordinates?,
        district: District?,
        mapRadius: Float?,
        locationLabel: String,
        category: Category?
    ) {
        if (effectiveCoordinates == null) {
            binding.contentAdLayout.groupLocation.visibility = View.GONE
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(color(net.syverix.jacars.R.color.gray))
            return
        }
        val shouldShowMap = category?.availableViewTypes
            ?.contains(ViewType.MAP) == true
        if (shouldShowMap) {
            bindMap(effectiveCoordinates, title, district, mapRadius, locationLabel)
        }
        binding.contentAdLayout.cityContainer.ivCityArrow.visibility = View.VISIBLE
        binding.contentAdLayout.cityContainer.cityContainerView.setSingleOnClickListener {
            openMapboxScreen(effectiveCoordinates, title, district, mapRadius)
        }
        binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(
            color(net.syverix.jacars.R.color.text_primary_link)
        )
    }

    // The block shows when the IMEI is checked and IMEI fields exist, or whenever benchmark fields
    // exist. The list prefers IMEI fields even when unchecked; for example, unchecked IMEI with
    // fields and no benchmark fields fills the adapter but leaves the block hidden.
    private fun bindImeiBlock() {
        val adItem = this.adItem ?: return

        binding.contentAdLayout.imeiBlock.root.isVisible = (adItem.isImeiChecked && adItem.imeiInfoFields.isNotEmpty()) ||
                (adItem.benchmarkInfoFields.isNotEmpty())

        binding.contentAdLayout.imeiBlock.rvInfoFields.adapter = imeiGroupAdapter
        val items = (if (adItem.imeiInfoFields.isNotEmpty()) adItem.imeiInfoFields else adItem.benchmarkInfoFields)
            .map { ImeiInfoFieldItem(it) }
        imeiGroupAdapter.update(items)
        binding.contentAdLayout.imeiBlock.phoneCheckText.isVisible =
            !adItem.benchmarkInfoFields.isNullOrEmpty()
        binding.contentAdLayout.imeiBlock.appCheckPhoneIcon.root.isVisible = !adItem.benchmarkInfoFields.isNullOrEmpty()
        binding.contentAdLayout.imeiBlock.fullReport.isVisible = !adItem.benchmarkInfoFields.isNullOrEmpty()
        // The full report screen gets mAdId under the same extra key this activity reads.
        binding.contentAdLayout.imeiBlock.fullReport.setSingleOnClickListener {
            val intent = Intent(this, FullTechReportActivity::class.java)
                .putExtra(EXTRA_AD_ITEM_ID, mAdId)
            startActivity(intent)
        }
    }

    // Real estate uses the raw price with a "from" prefix, followed by two spaces, and its
    // per-square-metre and description lines. Jobs with a salary show "salary currency".
    // Everything else, including jobs without a salary, uses AdItemHelper.formatPrice. The
    // struck-through start price is shown only above zero; null is treated as zero.
    private fun bindPriceBlock(
        adItem: AdItem
    ) {
        val rootCategoryType = adItem.rootCategoryType
        when {
            rootCategoryType == Slug.REAL_ESTATE -> {
                val price = adItem.price
                val prefixFrom = if (adItem.isPriceFrom) "${getString(net.syverix.jacars.R.string.from)}  " else ""

                binding.contentAdLayout.textPrice.text =
                    prefixFrom + price?.convertToPriceConversation(this@AdActivity, adItem.currencyId).orEmpty()
                binding.contentAdLayout.textSquareMetersPrice.run {
                    text = adItem.squareMeterPrice
                    isVisible = adItem.squareMeterPrice.isNullOrEmpty().not()
                }
                binding.contentAdLayout.textPriceDescription.run {
                    text = adItem.priceDescription
                    isVisible = adItem.priceDescription.isNullOrEmpty().not()
                }
            }
            rootCategoryType == Slug.JOBS && adItem.salary.isNullOrEmpty().not() -> {
                binding.contentAdLayout.textPrice.text = "${adItem.salary} ${adItem.currency.orEmpty()}"
            }
            else -> {
                val prefixFrom =
                    if (adItem.isPriceFrom) "${getString(net.syverix.jacars.R.string.from)}  " else ""
                val price = AdItemHelper.formatPrice(this, adItem)
                binding.contentAdLayout.textPrice.text = prefixFrom + (price ?: "")
            }
        }

        binding.contentAdLayout.textStartPrice.apply {
            text = adItem.startPrice?.convertToPriceConversation(this@AdActivity, adItem.currencyId)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            isVisible = (adItem.startPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO
        }
    }

    private fun bindVinStatus(vinStatus: VinStatus?) {
        // A null status leaves the VIN group as the layout set it. Title and description are
        // written even when the group is hidden because the VIN is unverified.
        vinStatus ?: return

        binding.contentAdLayout.run {
            vinStatusGroup.isVisible = vinStatus.isVerified

            textVinStatusTitle.text = vinStatus.title
            textVinStatusDescription.text = vinStatus.description
        }
    }

    // Yandex banners take precedence whenever YANDEX_ADS is set, and Google is tried only
    // otherwise and only with the remote flag on. The preloader stays visible until a load or
    // failure callback hides it, and a failure hides the banner too.
    private fun createAd() {

        if (BuildConfig.YANDEX_ADS) {
            with(binding.contentAdLayout) {
                viewBannerPreLoader.visibility = View.VISIBLE
                with(bannerAd) {
                    setAdUnitId("R-M-XXXXXX-X")
                    val screenWidthDp = context.resources.configuration.screenWidthDp
                    // The Yandex banner fills the screen width with a 3:2 ratio in dp; for example
                    // a 360 dp wide screen requests 360×240.
                    setAdSize(BannerAdSize.fixedSize(context, screenWidthDp, screenWidthDp * 2 / 3))
                    setBannerAdEventListener(object : BannerAdEventListener {
                        override fun onAdLoaded() {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            this@with.visibility = View.VISIBLE
                        }
                        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            this@with.visibility = View.GONE
                        }
                        override fun onAdClicked() {}
                        override fun onLeftApplication() {}
                        override fun onReturnedToApplication() {}
                        override fun onImpression(impressionData: ImpressionData?) {}
                    })
                    val adRequest = AdRequest.Builder().build()
                    loadAd(adRequest)
                }
            }
        } else if (BuildConfig.GOOGLE_ADS && this.shouldShowGoogleAds) {

            with(binding.contentAdLayout) {
                viewBannerPreLoader.visibility = View.VISIBLE

                // The Google banner is created in code as a medium rectangle with the unit id from
                // resources, and its listener hides the preloader and shows or hides this view.
                val adView = AdManagerAdView(this@AdActivity).apply {
                    setAdSize(AdSize.MEDIUM_RECTANGLE)
                    adUnitId = getString(R.string.google_ads_detail_unit_id)
                    loadAd(AdManagerAdRequest.Builder().build())
                    adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            visibility = View.VISIBLE
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            visibility = View.GONE
                        }
                    }
                }

                // Добавляем созданную в коде рекламу в контейнер баннера
                destroyGoogleBanners()
                bannerBlock.addView(adView)
            }

        }
    }

//endregion

    /**
     * Показывает или скрывает плеер и иконку запуска видео.
     */
    private fun setVideoViewVisibility(isShow: Boolean) {
        with(binding.contentAdLayout) {
            videoPlayer.visibility = if (isShow) View.VISIBLE else View.GONE
            iconPlayVideo.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    // Launch extras are read before anything else, and the store is queried before the binding is
    // inflated. Every view listener is attached after setContentView, and loading itself waits for
    // onStart.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPreview = intent.getBooleanExtra("isPreview", false)
        viewModel.isPreview.value = isPreview
        isPush = intent.getBooleanExtra("extra_is_push_key", false)

        isAuthorsAdItems = intent.getBooleanExtra("net.syverix.jacars.EXTRA_AUTHORS_AD_ITEMS", false)

        // A missing id becomes -1, which makes onStart take the store-only branch; that branch
        // closes the screen when nothing is stored.
        mAdId = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
        intent.getBooleanExtra("extra_personal_ad", false)

        adItem = mRealm.where(AdItem::class.java).equalTo("id", mAdId).findFirst()
        // Any record found here is tagged, so the first onStart takes a load branch instead of
        // treating the cached copy as complete.
        adItem?.withTag("from_lite_ad")
        binding = ActivityAdBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.authorViewModel = authorViewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)

        recombeeSource = intent.getStringExtra("extra_ad_recommbe_source").orEmpty()
            .run { this.ifEmpty { "default" } }

        // onChatTokenSaved acts only when a chat was requested while the token was missing, and
        // clears the request after trying to start the chat.
        mChatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(aChatToken: String) {
                if (shouldStartChat) {
                    tryToStartChat(aChatToken)
                    shouldStartChat = false
                }
            }
        }
        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.ad_item_menu)
        // Favorite and share stay hidden until the asynchronous checks in prepareOptionsMenu
        // decide whether to show them.
        prepareOptionsMenu(toolbar.menu)
        toolbar.setNavigationOnClickListener { openMainScreen() }
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    // Reads the current favorite state, logs an add or delete event for the
                    // opposite action, writes the flipped state, and then reads the state again to
                    // set the icon and the activity result. An IllegalAccessException opens login
                    // with request code 123, and onActivityResult finishes that flow.
                    R.id.favorite -> {
                        val disposable =
                            liteAdInteractor.isAdInFavorites(
                                mAdId,
                            ).flatMapCompletable { isAdInFavorites ->
                                if (!isAdInFavorites) {
                                    eventTracker.logEvent(
                                        Event.AddFavoriteAdvert(
                                            Analytics.Page.ADVERT,
                                            adItem?.id ?: 0 ,
                                            adItem?.category ?: 0
                                        ), AnalyticsType.ANALYTICS2)
                                } else {
                                    eventTracker.logEvent(
                                        Event.DeleteFavoriteAdvert(
                                            Analytics.Page.ADVERT,
                                            adItem?.id ?: 0,
                                            adItem?.category ?: 0
                                        ), AnalyticsType.ANALYTICS2)
                                }
                                liteAdInteractor.updateFavoriteState(
                                    !isAdInFavorites,
                                    adItem!!
                                )
                            }
                                .andThen(liteAdInteractor.isAdInFavorites(mAdId))
                                .subscribeBy(
                                    onError = { error -> if (error is IllegalAccessException) shouldLoginWithFavorite(123, mAdId) },
                                    onSuccess = { isFavorite ->
                                        toolbar.menu.findItem(R.id.favorite)
                                            .setIcon(
                                                if (isFavorite)
                                                    R.drawable.ic_favorite_active
                                                else
                                                    R.drawable.ic_favorite,
                                            )
                                        setFavoriteChangedResult(mAdId, isFavorite)
                                    },
                                )
                        disposeOnDestroy(disposable)
                    }
                    R.id.share -> {
                        // Taps within 2000 ms of the last accepted one are rejected. For example,
                        // an accepted tap at 10000 ms followed by one at 11500 ms returns false,
                        // while one at 12100 ms shares.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked > 2000) {
                            lastTimeClicked = SystemClock.elapsedRealtime()
                            shareAd()
                        } else {
                            return@setOnMenuItemClickListener false
                        }
                    }
                }
                true
            }
        // A banned user loses every seller action. The check is tied to onStop, so it runs once
        // per creation and is dropped if the screen stops first.
        disposeOnStop(
            profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { if (it) {
                        authorViewModel.actionSet.value = setOf()
                    } },
                    { aThrowable -> ErrorHandling.handleWarningException(aThrowable) },
                )
        )
        if (isPreview) {
            // Writing false back into the launch intent means a recreated instance, which receives
            // the same intent, no longer treats itself as a preview.
            intent.putExtra("isPreview", false)
            authorViewModel.actionSet.value = setOf()
        } else {
            binding.contentAdLayout.report.setSingleOnClickListener { showReportsBottomSheetFragment() }
        }
        binding.contentAdLayout.carCheckView.root.setSingleOnClickListener {
            val carCheckSheetFragment = CarCheckSheetFragment()
            carCheckSheetFragment.show(supportFragmentManager, "car_check_sheet")
        }
        // The pinned bottom panel and the inline panel share the same handlers; only the pinned
        // one has the contact-seller button, which follows the phone permission.
        binding.apply {
            layoutAdButtons.apply {
                btnContactSeller.setSingleOnClickListener {
                    when (UserPermissionType.getPermission(adItem?.permissions?.phone)) {
                        UserPermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
                        UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                        else -> {
                            AuthorSheetFragment().show(
                                supportFragmentManager,
                                "author_sheet"
                            )
                        }
                    }
                }
                btnCredit.setSingleOnClickListener { onCreditClick(btnCredit) }
                btnWhatsapp.setSingleOnClickListener { onWhatsappClick() }
                btnMessage.setSingleOnClickListener { onMessageClick() }
                btnCall.setSingleOnClickListener { onCallClick() }
                btnCV.setSingleOnClickListener { onSendCV() }
                btnBuyNow.setSingleOnClickListener { onBuyNowClick() }
            }
            contentAdLayout.layoutAdButtons.apply {
                btnCredit.setSingleOnClickListener { onCreditClick(btnCredit) }
                btnWhatsapp.setSingleOnClickListener { onWhatsappClick() }
                btnMessage.setSingleOnClickListener { onMessageClick() }
                btnCall.setSingleOnClickListener { onCallClick() }
                btnCV.setSingleOnClickListener { onSendCV() }
                btnBuyNow.setSingleOnClickListener { onBuyNowClick() }
            }
        }
        authorViewModel.creditBackground.observe(
            this,
        ) { resource: Int? ->
            binding.apply {
                contentAdLayout.layoutAdButtons.btnCredit.setButtonBackground(resource!!)
                layoutAdButtons.btnCredit.setButtonBackground(resource)
            }
        }
        binding.contentAdLayout.rvRecommendation.isNestedScrollingEnabled = false
        // The feed ad is preloaded with no-op listeners, and its adapter is attached straight to
        // the feed list.
        val feedAd = yandexAdQueue.getFeedAdBuilder().build()
        feedAd.setLoadListener(object : FeedAdLoadListener {
            override fun onAdLoaded() = Unit

            override fun onAdFailedToLoad(error: AdRequestError) = Unit
        })
        feedAd.preloadAd()
        binding.contentAdLayout.feedRecyclerView.adapter =
            com.yandex.mobile.ads.feed.FeedAdAdapter(feedAd)

        binding.contentAdLayout.carCheckReportBlock.downloadTehReport.setSingleOnClickListener {
            openBrowser(adItem?.carCheckReport?.url)
        }

        // Before opening the purchase sheet, the view model's price is set from the report, or
        // empty, and the sheet gets the report id and sign-in state as arguments.
        binding.contentAdLayout.carCheckBuyBlock.buyTechReport.setSingleOnClickListener {
            carCheckViewModel.carCheckPrice.value = adItem?.carCheckReport?.price.orEmpty()
            val fragment = CarCheckBuySheetFragment()
            fragment.arguments = Bundle().apply {
                putString("reportId", adItem?.carCheckReport?.reportId)
                putBoolean("isSignIn", prefManager.isSingIn)
            }
            fragment.show(supportFragmentManager, "car_check_buy")
        }

        binding.postAd.setOnClickListener { onPostAdClick() }

        binding.back.setOnClickListener { onBackPressed() }

        // Long-pressing the title, price, info, city row, description, hit count or report copies
        // the full advert text.
        binding.contentAdLayout.adTitle.setOnLongClickListener(onLongClickListenerCopy())
        binding.contentAdLayout.textPrice.setOnLongClickListener(onLongClickListenerCopy())
        binding.contentAdLayout.adInfo.setOnLongClickListener(onLongClickListenerCopy())
        binding.contentAdLayout.cityContainer.cityContainerView.apply {
            setOnLongClickListener(
                onLongClickListenerCopy()
            )
        }
        binding.contentAdLayout.adDescription.setOnLongClickListener(onLongClickListenerCopy())
        binding.contentAdLayout.hitCount.setOnLongClickListener(onLongClickListenerCopy())
        binding.contentAdLayout.report.setOnLongClickListener(onLongClickListenerCopy())
        // The item animator is removed, start spacing is added, and a snap helper settles the
        // gallery on one image per swipe.
        binding.contentAdLayout.rvImages.also { rvImages ->
            rvImages.adapter = imageAdapter
            rvImages.itemAnimator = null
            rvImages.addItemDecoration(
                SpaceItemDecoration(
                    start = rvImages.resources.getDimensionPixelOffset(R.dimen.size_2x),
                )
            )

            CustomLinearSnapHelper().attachToRecyclerView(rvImages)

            // Logs the first rightward scroll only; the flag lives in this listener, so it resets
            // only when onCreate attaches a new one.
            rvImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var oneScrollFlag = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!oneScrollFlag && dx > 0) {
                        eventTracker.logEvent(Event.ScrollingRight(
                            Analytics.Page.ADVERT,
                            adItem?.id ?: 0,
                            adItem?.category ?: 0,
                            "image"
                        ), AnalyticsType.ANALYTICS3)
                        oneScrollFlag = true
                    }
                }
            })

            imageAdapter.setOnItemClickListener{ item, _ ->
                eventTracker.logEvent(Event.PhotoClick(
                    Analytics.Page.ADVERT,
                    adItem?.id ?: 0,
                    adItem?.category ?: 0
                ), AnalyticsType.ANALYTICS3)
                // The tapped item's index and the current URL list go to handleImageClick, which
                // ignores an empty list and raises a negative index to 0.
                val index = (item as ImageAdvertDetailItem).index
                val images = viewModel.imagesUrls.value ?: emptyList()
                handleImageClick(index, images)
            }
        }



        // Must run after the binding is set, since it attaches observers and listeners to the
        // translation views.
        initBzrkLanguages()
        eventTracker.logEvent(Event.SendDetailViewEvent(mAdId), AnalyticsType.INNER)

        binding.contentAdLayout.rvRecommendation.also { rvRecommendation ->
            rvRecommendation.layoutManager =
                GridLayoutManager(rvRecommendation.context, recommendationAdvertsAdapter.spanCount)
                    .apply {
                        spanSizeLookup = recommendationAdvertsAdapter.spanSizeLookup
                    }
            rvRecommendation.addItemDecoration(
                SpaceListingItemDecoration(
                    spaceHorizontal = rvRecommendation.resources.getDimensionPixelSize(R.dimen.size_4x),
                    spaceVertical = rvRecommendation.resources.getDimensionPixelSize(R.dimen.size_6x),
                )
            )
            rvRecommendation.adapter = recommendationAdvertsAdapter
            rvRecommendation.itemAnimator = null
        }

        // Logged only when a record was already stored at creation. The profile id defaults to -1
        // without a profile, and the price to an empty string.
        adItem?.let { adItem ->
            eventTracker.logEvent(
                Event.AdvertDetailsPageEvent(adItem.id,
                    adItem.price?.toPlainString() ?: "",
                    adItem.currencyId.toString(),
                    adItem.category,
                    ProfileCache.getInstance().getProfile()?.id ?: -1, recombeeSource
                ))
        }

        binding.contentAdLayout.iconStatisticBackground.setSingleOnClickListener {
            adItem?.let {
                eventTracker.logEvent(
                    Event.AdMarketAnalysisClick(
                        it.id,
                        it.price?.toPlainString() ?: "",
                        it.currencyId.toString(),
                        it.category,
                        prefManager.getProfileId()
                    )
                )
            }
            // Closing the statistics sheet may offer the survey; see
            // handleAskWireSurveyShowingIfNeed.
            RealEstateStatisticFragment.newInstance(mAdId).apply {
                setOnDismissActionLister {
                    handleAskWireSurveyShowingIfNeed()
                }
            }.show(supportFragmentManager)
        }

        binding.contentAdLayout.iconTopDealsBackground.setSingleOnClickListener {
            adItem?.let {
                eventTracker.logEvent(
                    Event.AdTopDealsClick(
                        it.id,
                        it.price?.toPlainString() ?: "",
                        it.currencyId.toString(),
                        it.category,
                        prefManager.getProfileId()
                    )
                )
            }
            // Similar deals receive the advert coordinates in the new model, or null when the
            // advert has none.
            SimilarDealsFragment.newInstance(mAdId, adItem?.coordinates?.toNewCoordinatesModel()).apply {
                setOnDismissActionLister {
                    handleAskWireSurveyShowingIfNeed()
                }
            }.show(supportFragmentManager)
        }

        binding.contentAdLayout.layoutAuthor.emongolia.setOnClickListener {
            authorViewModel.emongoliaInfo.value?.let { emongoliaInfo ->
                EmongoliaInfoSheetFragment.getInstance(emongoliaInfo).show(supportFragmentManager, "emongoliaInfo")
            }
        }
    }

    // Packs the advert id and new favorite state into an AdChanges bundle under extra_ad_changes,
    // so the caller can update its list. A later setResult replaces it.
    private fun setFavoriteChangedResult(adId: Int, isFavorite: Boolean) {
        val bundle = AdChanges(adId, isFavorite).toBundle()
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("extra_ad_changes", bundle)
        )
    }


    // Logs the AskWire event, then loads settings with apiSettings(false) and asks
    // ListingSurveySheetFragment to show the survey unless prefManager records it as completed.
    // Completion is saved through the listener, and settings errors are ignored.
    private fun handleAskWireSurveyShowingIfNeed() {
        adItem?.let {
            eventTracker.logEvent(
                Event.AskWire(
                    it.id.toString(),
                    it.authorId.toString()
                ),
                AnalyticsType.MINDBOX
            )
        }
        disposeOnStop(
            settingsInteractor.apiSettings(false)
                .subscribeBy(
                    onError = {},
                    onNext = { apiSettings ->
                        ListingSurveySheetFragment.tryToShow(
                            supportFragmentManager,
                            path = convertSurveySlugToPath(apiSettings.askWireSurveySlug),
                            isSurveyNeedShow = !prefManager.isAskWireSurveyComplete(),
                            onSuccessCompleteListener = {
                                prefManager.saveAskWireSurveyComplete()
                            },
                            interval = 0L
                        )
                    }
                )
        )
    }

    // Builds a relative survey path. For example language "en" with slug "abc" gives
    // "/en/api/surveys/abc/", an empty language gives "/api/surveys/abc/", and a null or empty
    // slug gives "".
    private fun convertSurveySlugToPath(surveySlug: String?): String {
        if (surveySlug.isNullOrEmpty()) return ""

        val language = AppCustomization.getLanguage(prefManager)!!
        val parametricUrl = if (language.isEmpty()) {
            ""
        } else {
            "/$language"
        }

        return "$parametricUrl/api/surveys/$surveySlug/"
    }


    override fun onResume() {
        super.onResume()
        // Rebuilds recommendation cards from the cached list so favorite and viewed marks reflect
        // changes made on screens opened from here.
        updateRecommendation()


    }

    // The loader shows while claim types are fetched. On success a sheet lists them and sends the
    // chosen claim for mAdId; on failure the error message, or the timeout text, is shown.
    private fun showReportsBottomSheetFragment() {
        disposeOnStop(
            claimRepository.getClaimsRx()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    binding.loader.loader.isVisible = true
                }
                .subscribeBy(
                    onError = {
                        binding.loader.loader.isVisible = false
                        val errorMessage = it.message ?: getString(R.string.error_message_socket_timeout)
                        AlertDialogFactory.createDialog(this, errorMessage, getString(R.string.alertOKButton), null).show()
                    },
                    onSuccess = { claims ->
                        binding.loader.loader.isVisible = false
                        val dialog = ClaimBottomSheetFragment.newInstance(claims)
                        dialog.setResultListener { claim, message -> senClaim(mAdId, message, claim) }
                        dialog.show(supportFragmentManager)
                    }
                )
        )

    }

    // Success opens a confirmation dialog. A server-side refusal shows its first error, and a
    // transport error its localized message, each falling back to the timeout text when null.
    private fun senClaim(adId: Int, message: String, claim: Claim) {
        disposeOnStop(
            claimRepository.sendClaimRx(adId, message, claim)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    binding.loader.loader.isVisible = true
                }
                .subscribeBy(
                    onError = {
                        binding.loader.loader.isVisible = false
                        showErrorDialog(it.localizedMessage)
                    },
                    onSuccess = { result ->
                        binding.loader.loader.isVisible = false
                        if (result.isSuccess) {
                            handleSuccessClaimResult()
                        } else {
                            showErrorDialog(result.errors.firstOrNull())
                        }
                    }
                )
        )
    }

    private fun handleSuccessClaimResult() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.myDialog)
        alertDialogBuilder.setTitle(R.string.report_success_dialog_title)
        alertDialogBuilder.setMessage(getString(R.string.report_success_dialog_message))
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setPositiveButton(getString(R.string.report_success_dialog_btn)) { dialog, _ ->
            dialog?.dismiss()
        }
        alertDialogBuilder.show()
    }

    private fun showErrorDialog(error: String?) {
        val errorMessage = error ?: getString(R.string.error_message_socket_timeout)
        AlertDialogFactory.createDialog(this, errorMessage, getString(R.string.alertOKButton), null).show()
    }

    private fun onLongClickListenerCopy(): View.OnLongClickListener {
        return View.OnLongClickListener {
            copyToClipBoard()
            true
        }
    }

    // Translates the description into the chosen language using the current category and its
    // parents, with an empty list when none are loaded. Failures show a connection error dialog.
    private fun onLanguageClick(translateTo: Translate) {
        translateViewModel.translateAdDescription(
            advertId = mAdId,
            type = translateTo,
            category = viewModel.category.value,
            categories = viewModel.categories.value ?: emptyList(),
            onError = {
                AlertDialogFactory.createDialog(
                    this,
                    getString(R.string.connection_error),
                    getString(R.string.alertOKButton),
                    null
                ).show()
            }
        )
    }

    // Runs only when viewModel.isBzrk is true. Translated text hides the language strip and shows
    // the show-original control, loading hides the description while keeping its space, and each
    // language list adds a header view plus one view per non-empty key.
    private fun initBzrkLanguages(){
        if (!viewModel.isBzrk) return
        translateViewModel.translateDescription.observe(this){
            with(binding){
                contentAdLayout.llTranslateArea.isInvisible = true
                contentAdLayout.tvShowOrigin.isVisible = true
                contentAdLayout.adDescription.text = it
            }
        }
        translateViewModel.loading.observe(this){
            with(binding){
                contentAdLayout.adDescription.isInvisible = it
                contentAdLayout.pbLoadingDesc.isVisible = it
            }
        }
        binding.contentAdLayout.llTranslateArea.removeAllViews()
        translateViewModel.languages.observe(this){

            if (it.isNotEmpty()) {
                with(binding) {
                    contentAdLayout.llTranslateArea.isVisible = true
                    contentAdLayout.tvShowOrigin.isVisible = false
                    contentAdLayout.llTranslateArea.addView(
                        createTranslateView(
                            context = this@AdActivity,
                            translate = null,
                            isTopView = true
                        )
                    )
                    it.filter { it.key.isNotEmpty() }.forEach { translate ->
                        contentAdLayout.llTranslateArea.addView(
                            createTranslateView(
                                context = this@AdActivity,
                                translate = translate,
                                isTopView = false,
                                onLanguageClick = { onLanguageClick(it) })
                        )
                    }
                }
            }
        }
        // Show-original restores the language strip and puts back the description held by the main
        // view model.
        binding.contentAdLayout.tvShowOrigin.setOnClickListener {
            with(binding){
                contentAdLayout.llTranslateArea.isVisible = true
                contentAdLayout.tvShowOrigin.isVisible = false
                contentAdLayout.adDescription.text = this@AdActivity.viewModel.description.value
            }
        }
    }

    // Resumes video first. A stored record without the from_lite_ad tag only restarts the chat
    // token fetch when needed, a negative id shows whatever is stored or closes, the personal
    // extra loads through myAdvertiseRx, and otherwise the public advert is fetched.
    override fun onStart() {
        super.onStart()
        if (resumeVideoOnStart) {
            resumeVideoOnStart = false
            videoExoPlayer?.play()
        }
        if (adItem != null && adItem?.tag != "from_lite_ad") {
            Timber.d("Has ad %d", mAdId)
            if (mChatTokenRetriever.shouldStart()) {
                mChatTokenRetriever.start()
            }
        } else if (mAdId < 0) {
            showAdItem()
        } else if (intent.getBooleanExtra("extra_personal_ad", false)) {
            loadPersonalAd(commonRepository.myAdvertiseRx(mAdId))
        } else {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId))
        }
    }

    // Dismisses the progress dialog, stops token fetching and drops the chat opener so a stale one
    // is not reused. It records whether video was playing before pausing it.
    override fun onStop() {
        super.onStop()
        hideProgressDialog()
        mChatTokenRetriever.stop()
        mCustomerChatOpener?.cancel()
        mCustomerChatOpener = null
        resumeVideoOnStart = videoExoPlayer?.isPlaying == true
        videoExoPlayer?.pause()
    }



    override fun onDestroy() {
        videoExoPlayer?.release()
        // The binding is checked because onDestroy can run after an onCreate that never reached
        // inflation.
        if (::binding.isInitialized) destroyGoogleBanners()
        super.onDestroy()
    }

    // Children are collected into a list before removal, so removing views does not shift the
    // indices being walked.
    private fun destroyGoogleBanners() {
        val block = binding.contentAdLayout.bannerBlock
        (0 until block.childCount).map { block.getChildAt(it) }
            .filterIsInstance<AdManagerAdView>()
            .forEach { it.destroy(); block.removeView(it) }
    }

    // Both items start hidden. Favorite is shown after the favorite check whatever its outcome,
    // with the right icon on success, while share is shown only for a user confirmed as not banned
    // and stays hidden if that check fails.
    private fun prepareOptionsMenu(menu: Menu) {
        val shareItem = menu.findItem(R.id.share)
        val favoriteItem = menu.findItem(R.id.favorite)
        favoriteItem?.isVisible = false
        shareItem?.isVisible = false
        disposeOnDestroy(
            liteAdInteractor.isAdInFavorites(mAdId).subscribeBy(
                onError = {
                    favoriteItem?.isVisible = true
                },
                onSuccess = {
                    favoriteItem?.setIcon(
                        if (it) R.drawable.ic_favorite_active else R.drawable.ic_favorite
                    )
                    favoriteItem?.isVisible = true
                }
            )
        )
        disposeOnDestroy(
            profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onSuccess = { isBanned -> shareItem?.isVisible = !isBanned }
                )
        )
    }

    override fun onBackPressed() {
        openMainScreen()
    }

    // The same actions for the framework options menu. Favorite toggles here log no analytics, and
    // share uses the same debounce timestamp as the toolbar.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                openMainScreen()
                return true
            }

            R.id.favorite -> {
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

    // A screen opened from a push or as a new launch restarts the main activity on top of a
    // cleared stack and finishes. Otherwise it sets RESULT_OK with no data and performs the normal
    // back.
    private fun openMainScreen() {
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
            setResult(Activity.RESULT_OK)
            AdActivity@ super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isPreview) menuInflater.inflate(R.menu.ad_item_menu, menu)
        return true
    }

    // Code 123 comes from this advert's favorite toggle and re-adds it through adItem; 124 comes
    // from a recommendation and re-adds by id. Both read the id from EXTRA_AD_ITEM_IDS, defaulting
    // to -1, and act only on RESULT_OK with data.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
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

    // Finishes with RESULT_OK and an empty intent, leaving the caller to react to the post-ad
    // request.
    private fun onPostAdClick() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun onAllAuthorsAdItemsClick() {
        if (isAuthorsAdItems) {
            AdActivity@ finish()
            return
        }

        eventTracker.logEvent(
            Event.AdScreenAllAuthorsAdsClick,
            AnalyticsType.DEFAULT
        )

        // Only a live Realm record is used; the author's name falls back to an empty string.
        adItem?.takeIf { it.isValid }?.let {
            authorNavigator
                .getStartIntent(
                    this,
                    it.authorId!!,
                    it.author?.title ?: ""
                )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let(::startActivity)
        }
    }

    // CV submission is offered only for active adverts whose author has an email and is not the
    // current user.
    private fun isAdValidForResume(aAdItem: AdItem): Boolean {
        return aAdItem.status == AdvertStatus.ACTIVE_TAB.status &&
            aAdItem.author.isHasEmail &&
            aAdItem.author.id != prefManager.getProfileId()
    }

    // Login started the classic way, so the result arrives in onActivityResult under the given
    // request code.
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
        // A Zeelme-enabled advert always takes the Zeelme link and its analytics event; the
        // creditType path runs only when Zeelme is not allowed and a credit type exists.
        validateUserClick {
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

    // The action view shows progress for the life of the request, and doFinally hides it on
    // success, error and disposal alike. A successful response opens its redirect URL externally,
    // and anything else shows a short toast.
    private fun loadCreditZeelmeLink(id: Int, view: AdDetailAction) {
        disposeOnDestroy(mAdvertInteractor.getCreditZeelmeLink(id).doOnSubscribe {
            view.showProgress(true)
        }.doFinally {
            view.showProgress(false)
        }.subscribeBy(
            onSuccess = {
                if (it.isSuccess) {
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

    // The click lambda is remembered against activity, target coordinates, title, district and
    // radius, so recomposition reuses it until one of these changes.
    @androidx.compose.runtime.Composable
    private fun bindMapContent(
        coordinates: Coordinates,
        activity: AdActivity,
        radius: Float?,
        coordinates2: Coordinates,
        nameRegionUk: String?,
        district: District?
    ) {
        AdDetailMapView(
            lng = coordinates.toLatLng(),
            markerZoom = radius,
            language = activity.languageProvider.language,
            onClick = remember(activity, coordinates2, nameRegionUk, district, radius) {
                { activity.openMapboxScreen(coordinates2, nameRegionUk.orEmpty(), district, radius) }
            },
        )
    }

    @androidx.compose.runtime.Composable
    private fun loadPersonalAdContent(
        gallery: CustomGallery, activity: AdActivity
    ) {
        // Tapping a gallery entry opens new buildings with an "id-slug" suffix, for example
        // "12-tower"; the second callback opens the list without a suffix.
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
        // Runs the ban and own-ad check a second time, then opens creditLink inside the app, or an
        // empty string when there is none.
        validateUserClick {
            systemProvider.openUrlInApp(adItem?.creditLink ?: "")
        }
    }

    private fun showCreditLinkError() {
        Toast.makeText(this, "Loading failed", Toast.LENGTH_SHORT).show()
    }

    override fun onCallClick() {
        // The call analytics are logged before the permission switch, so they are recorded even
        // when login or verification comes first.
        validateUserClick {
            sendCallButtonEvent()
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
        // Each retry from the error dialog calls this again with the same id, creating a new
        // subscription.
        val disposable = mAdvertInteractor.getPhone(id).subscribeBy(
            onSuccess = { phone -> callToPhone(phone.phone) },
            onError = { error -> showPhoneError(error) { loadPhone(id) } }
        )
        disposeOnDestroy(disposable)
    }

    private fun showPhoneError(throwable: Throwable, onPositiveClickAction: () -> Unit) {
        // Connection failures get the connection message; every other error gets the generic
        // timeout message. The positive action runs the retry before dismissing.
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

    // The loader covers the request. A true success opens the verification sheet with the response
    // as its arguments, while false, null or an error shows an alert.
    private fun openVerificationDialog() {
        val disposable = profileInteractor.passVerificationUrl()
            .doOnSubscribe { binding.loader.loader.isVisible = true }
            .doFinally { binding.loader.loader.isGone = true }
            .subscribeBy(
                onSuccess = { verification ->
                    if (verification.success == true) {
                        val dialog = DocsVerificationSheetFragment()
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

    // The unique show-phone event is sent once per instance. ACTION_DIAL only opens the dialer
    // with the formatted number, and any exception, such as no dialer app, shows a toast.
    private fun callToPhone(phone: String) {
        try {
            if (!isUSPSent) {
                adItem?.let { adItem ->
                    val price = adItem.price?.toPlainString() ?: ""
                    val profile = ProfileCache.getInstance().getProfile()
                    eventTracker.logEvent(
                        Event.UniqueShowPhoneEvent(
                            advertId = adItem.id,
                            priceAd = price,
                            currency = adItem.currencyId.toString(),
                            adCategory = adItem.category,
                            user_id = profile?.id ?: -1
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

    // Logs the call for AnalyticsType.MINDBOX with the advert id repeated in two fields, the
    // generic button event, the ANALYTICS3 and INNER show-phone events, and a FIREBASE event with
    // the profile id, or -1.
    private fun sendCallButtonEvent() {
        adItem?.let { item ->
            val price = item.price?.toPlainString() ?: ""
            eventTracker.logEvent(
                Event.Call(
                    pricePerItem = price,
                    advertId = item.id.toString(),
                    advertID = item.id.toString(),
                    sellerID = item.authorId.toString(),
                ),
                AnalyticsType.MINDBOX
            )
        }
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
                Event.InnerShowPhone(advertId = adItem.id),
                AnalyticsType.INNER
            )
            adItem.price.let {
                eventTracker.logEvent(
                    Event.ShowPhone(
                        advertId = adItem.id,
                        priceAd = it?.toPlainString() ?: "",
                        currency = adItem.currencyId.toString(),
                        adCategory = adItem.category,
                        user_id = ProfileCache.getInstance().getProfile()?.id ?: -1,
                    ),
                    AnalyticsType.FIREBASE
                )
            }
        }
    }

    // endregion

    override fun onMessageClick() {
        // Chat analytics are logged before the chat permission is checked; authentication goes
        // through the launcher that resumes the chat after login.
        validateUserClick {
            eventTracker.logEvent(Event.StartChatClick(Analytics.Page.ADVERT, adItem?.id ?: 0, adItem?.category ?: 0), AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(Event.AdScreenChatButtonPressed, AnalyticsType.DEFAULT)
            when (UserPermissionType.getPermission(adItem?.permissions?.chat)) {
                UserPermissionType.SHOW_AUTH_DIALOGUE -> loginBeforeChatLauncher.launch(LogInActivity.getStartIntent(this))
                UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> startChat()
            }
        }
    }

    public override fun onSendCV() {
        // Authentication goes through the launcher that opens the CV form after login; with no
        // restriction, the form opens with the advert's category, or 0.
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
                    adItem?.let { loadWhatsAppPhone(it.id) }
                }
            }
        }
    }

    // Retry repeats the WhatsApp phone request; the number received is handed to systemProvider.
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

    // Sends four events for the same tap: AnalyticsType.MINDBOX, ANALYTICS3, INNER and the default
    // tracker type.
    private fun sendWhatsappClickEvent() {
        adItem?.let {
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
        // Runs only with an item link. Only ActivityNotFoundException is caught, giving a toast
        // when no app can open the normalized URI.
        adItem?.itemLink?.let {
            try {
                eventTracker.logEvent(Event.BuyNowClick(adItem!!.id), AnalyticsType.INNER)
                eventTracker.logEvent(Event.BuyNow(Analytics.Page.ADVERT, adItem!!.id, adItem!!.category), AnalyticsType.ANALYTICS3)
                // Only the scheme is lowercased; the rest of the link is kept as is.
                val uri: Uri = Uri.parse(it).normalizeScheme()
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No suitable app found!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The action runs only when the user is not banned and does not own the advert; an error only
    // logs a warning. The subscription is disposed on stop, so a click whose check has not
    // finished by then does nothing.
    private fun validateUserClick(nextActionAfterValidate: () -> Unit) {
        disposeOnStop(
            profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (!it && !isOwnAd(adItem, prefManager.getProfileId())) {
                            nextActionAfterValidate()
                        }
                    }, {
                        ErrorHandling.handleWarningException(it)
                    }
                )
        )
    }

    // The response body is read as HTML on the main thread. An optional new-building gallery is
    // extracted and shown, the HTML is stored, the advert is rebound from the store,
    // recommendations load, and the success callback runs last. An IOException finishes or logs
    // out instead.
    private fun loadPersonalAd(aRequestAdDetail: Single<ResponseBody>, onSuccessAction: (() -> Unit)? = null) {
        viewModel.contentLoading.postValue(true)
        disposeOnStop(
            aRequestAdDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { aResponse ->
                        try {
                            val html = aResponse.string()
                            val galleryResult = NewBuildingGalleryDataExtractor.extract(html)
                            galleryResult?.let {
                                binding.contentAdLayout.galleryComposeView.visibility = View.VISIBLE
                                binding.contentAdLayout.galleryComposeView.setContent {
                                    SyverixAppTheme {
                                        loadPersonalAdContent(galleryResult, this)
                                    }
                                }
                            }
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
                        // HTTP 500 offers a retry, 504 is only passed to the shared error handler,
                        // and any other error shows the not-found dialog that finishes the screen.
                        when {
                            ErrorHandling.isHttpError500(aThrowable) -> {
                                showError500RetryDialog()
                            }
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

    // The main activity receives a deeplink value made of the new-building target plus the
    // optional slug.
    private fun openNewBuildings(slug: String = "") {
        startActivity(
            AppActivity.startIntent(applicationContext).putExtra(
                "push_or_deeplink",
                PushTargetTypes.NEW_BUILDING.value + slug
            )
        )
    }

    // Fetched on io, delayed 300 ms, and turned into cards on the computation scheduler, where the
    // raw list is also posted to the view model for later refreshes. The panel is revealed only
    // for a non-empty result, and errors go to the shared handler.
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
                        if (it.isNotEmpty()) {
                            binding.contentAdLayout.pnlRecommendation.visibility = View.VISIBLE
                            recommendationAdvertsAdapter.update(it)
                        }
                    },
                    { aThrowable -> ErrorHandling.handleHttpError(aThrowable) })
        )
    }

    // Works on clones from cloneAd, with favorite and viewed marks reapplied from Favorites and
    // the Viewed table. With nothing cached the adapter is updated with an empty list.
    private fun updateRecommendation() {
        val liteAds = viewModel.recommendationAdverts.value?.map {
            it.cloneAd().apply {
                setFavorite(Favorites.isFavorite(it.id))
                setViewed(mRealm.where(Viewed::class.java).equalTo("id", it.id).findFirst() != null)
            }
        }
        val items = buildItems(liteAds ?: emptyList())
        recommendationAdvertsAdapter.update(items)
    }

    // Ads with an undefined view type are skipped.
    private fun buildItems(aLiteAds: List<LiteAd>): MutableList<BindableItem<out ViewBinding>> {
        val items: MutableList<BindableItem<out ViewBinding>> = mutableListOf()
        for (item in aLiteAds) {
            val listItem: BindableItem<out ViewBinding>? =
                when (ListingViewType.from(item.viewType)) {
                    ListingViewType.LIST -> LineAdvertItem(
                        GlideSyverix.with(this),
                        item,
                        ItemConfig(prefManager.isEmongoliaEnabled()),
                        listingCallback
                    )
                    ListingViewType.GRID -> GridAdvertItem(
                        item,
                        ItemConfig(prefManager.isEmongoliaEnabled()),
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
                        val item = LineAdWidgetNewProjectModel(
                            widgetItem = item.toWidgetNewProjectItem(),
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
                    // Gallery-type adverts are shown as line cards, exactly like LIST.
                    ListingViewType.GALLERY -> LineAdvertItem(
                        GlideSyverix.with(this),
                        item,
                        ItemConfig(prefManager.isEmongoliaEnabled()),
                        listingCallback
                    )
                    ListingViewType.UNDEFINED -> null
                }
            if (listItem != null) {
                items.add(listItem)
            }
        }
        return items
    }

    // Needs a clipboard and a valid advert. A city id triggers a lookup of the city and its
    // districts, while a null or -1 city copies without location; a failed lookup or empty result
    // also copies without it. Any exception here is swallowed without copying.
    private fun copyToClipBoard() {
        try {
            val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            if (clip == null || adItem == null || adItem?.isValid() == false) {
                return
            }
            eventTracker.logEvent(Event.AdScreenDataCopy, AnalyticsType.DEFAULT)
            val title = getString(R.string.copy_ad_title, adItem?.id, adItem?.url)

            val id = adItem?.city
            if (id == null) {
                showClipBoard(clip, title)
                return
            }

            if (id != -1) {
                val cityWithDistrict = mutableMapOf<Int, List<Int>>(id to adItem?.districts?.toList().orEmpty())
                cityInteractor.getCitiesWithDistricts(cityWithDistrict)
                    .subscribeOn(schedulers.computation())
                    .observeOn(schedulers.ui())
                    .subscribeBy(onError = { showClipBoard(clip, title) }, onSuccess = {
                        when (val entry = it.asSequence().firstOrNull()) {
                            null -> showClipBoard(clip, title)
                            else -> showClipBoard(clip, title, entry.key, entry.value)
                        }
                    })
            } else {
                showClipBoard(clip, title)
            }
        } catch (_: Exception) {
        }
    }

    // Builds the copied text in this order: title, advert title, category path, published date,
    // seller, city, districts, price, attributes and description, each on its own line. Then it
    // puts the text on the clipboard and shows a toast.
    private fun showClipBoard(
        clipboard: ClipboardManager,
        title: String,
        city: City? = null,
        districts: List<District> = emptyList(),
        category: Category? = null,
        parentCategories: List<Category> = emptyList()
    ) {
        val aStr = StringBuilder(title).append("\n")
            .append(adItem?.title).append("\n")

        if (category != null) {
            val categoryPath = run {
                val builder = StringBuilder()
                // Each parent is inserted at the front, so the output reverses list order. For
                // example parents [Cars, Transport] with category Sedan give
                // "Transport/Cars/Sedan".
                parentCategories.forEach { category -> builder.insert(0, "${category.name}/") }
                builder.append(category.name)
            }
            aStr.append(getString(R.string.category)).append(": ").append(categoryPath).append("\n")
        }

        val date = if (isPreview) {
            serverTimeProvider.now()
        } else {
            adItem?.longCreatedDate ?: 0L
        }

        aStr.append(getString(R.string.published)).append(": ")
            .append(FormatHelper.formatDateTime(this, date))
            .append("\n")

        aStr.append(getString(R.string.seller)).append(": ").append(adItem?.author?.title)
            .append("\n")

        city?.name?.let {
            aStr.append(it).append("\n")
        }

        if (districts.isNotEmpty()) {
            aStr.append(districts.map { it.name }.joinToString(",")).append("\n")
        }

        val priceTitle = if (category?.jobRubric == true) {
            R.string.salary
        } else {
            R.string.price
        }

        aStr.append(getString(priceTitle)).append(": ")
        val price = adItem?.price
        // A null or non-positive price counts as free, and then only the price description is
        // written. Otherwise the converted price is followed by the description when there is one.
        val isFreePrice = price == null || price <= BigDecimal.ZERO
        if (!isFreePrice) {
            aStr.append(price.convertToPriceConversation(this, adItem?.currencyId ?: -1))
            val priceDescription = adItem?.priceDescription
            if (priceDescription != null && priceDescription.isNotEmpty()) {
                aStr.append(" ").append(adItem?.priceDescription)
            }
        } else {
            aStr.append(adItem?.priceDescription)
        }
        aStr.append("\n")

        category?.let {
            // Attribute descriptions are loaded with blockingGet, and each resolved attribute is
            // written as "label: value" on its own line.
            val adAttributes = getAdAttributes(it)

            val attributesMap = AdItem.getAttributesMap(adItem?.attributes.orEmpty())
            val attributesText =
                viewModel.getAttributeItemList(attributesMap, adAttributes).joinToString("\n")
                { attrItem -> "${attrItem.label}: ${attrItem.value}" }
            aStr.append(attributesText).append("\n")
        }

        aStr.append(adItem?.description)
        clipboard.setPrimaryClip(ClipData.newPlainText(title, aStr.toString()))
        Toast.makeText(this, R.string.ad_has_been_copied, Toast.LENGTH_SHORT).show()
    }

    // Rebuilds gallery items from the current URL list, each tagged with its position for
    // handleImageClick.
    private fun bindPhotos() {
        imageAdapter.update(
            viewModel.imagesUrls.value.orEmpty()
                .mapIndexed { index, url -> ImageAdvertDetailItem(url, index) }
        )
    }

    // Loads the ad's category with its parents first; without them the text is built without the category part.
    private fun showClipBoard(
        clipboard: ClipboardManager,
        title: String,
        city: City? = null,
        districts: List<District> = emptyList()
    ) {
        // An empty Maybe for the category calls onComplete and copies without category, just like
        // an error; a null category id skips the lookup entirely.
        adItem?.category
            ?.let { categoryInteractor.getCategory(it) }
            ?.zipWith(getCategoryParentsMaybe(adItem?.category ?: 0))
            ?.subscribeOn(schedulers.io())
            ?.observeOn(schedulers.ui())
            ?.subscribeBy(
                onError = {
                    showClipBoard(clipboard, title, city, districts, null)
                },
                onComplete = {
                    showClipBoard(clipboard, title, city, districts, null)
                },
                onSuccess = { result: Pair<Category, List<Category>> ->
                    val category: Category = result.first
                    val parentCategories: List<Category> = result.second
                    showClipBoard(clipboard, title, city, districts, category, parentCategories)
                }
            )
            ?: showClipBoard(clipboard, title, city, districts, null)
    }

    // Both an empty result and an error become an empty list, so zipWith fails or completes only
    // because of the category lookup.
    private fun getCategoryParentsMaybe(categoryId: Int): Maybe<List<Category>> {
        return categoryInteractor.getParents(categoryId).toMaybe()
            .switchIfEmpty(Maybe.fromCallable { emptyList() })
            .onErrorResumeNext(Maybe.fromCallable { emptyList() })
    }

    // Blocks until the attributes are loaded; an error yields an empty list.
    private fun getAdAttributes(category: Category): List<AdAttributeDescription> =
        categoryInteractor.getAttributes(category.id)
            .onErrorResumeNext(Single.just(emptyList()))
            .blockingGet()

    // Acts only when the token retriever is allowed to start. The progress dialog is closed by
    // tryToStartChat after sign-in or by onStop.
    private fun startChatAfterLogin() {
        if (mChatTokenRetriever.shouldStart()) {
            val message = getString(R.string.chat_token_request_progress_message)
            showProgressDialog(message)
            shouldStartChat = true
            mChatTokenRetriever.start()
        }
    }

    // Always returns true at once; the share sheet opens later, only if the user is not banned and
    // the record is valid, and sends just the advert URL as plain text.
    private fun shareAd(): Boolean {
        disposeOnStop(profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isBlocked ->
                if (!isBlocked && adItem?.isValid == true) {
                    adItem?.let { item ->
                        eventTracker.logEvent(
                            Event.Share(item.id.toString(), item.authorId.toString()),
                            AnalyticsType.MINDBOX
                        )
                    }
                    eventTracker.logEvent(
                        Event.ShareAdvert(Analytics.Page.ADVERT, adItem?.id ?: 0, adItem?.category
                            ?: 0), AnalyticsType.ANALYTICS2)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_TEXT, adItem?.url.orEmpty())
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(shareIntent, this.getString(R.string.send)))
                }
            }, { aThrowable ->
                ErrorHandling.handleWarningException(aThrowable)
            })
        )
        return true
    }

    // The dialog cannot be dismissed by tapping outside. Cancel finishes the screen, and retry
    // reloads through the public endpoint even when the screen was opened for a personal advert.
    private fun showError500RetryDialog() {
        val title = getString(R.string.dialog_server_error_title, getString(R.string.app_name))
        val message = getString(R.string.dialog_server_error_description)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)

        val activity = this
        builder.setNegativeButton(R.string.cancel) { dlg, _ ->
            try {
                dlg.dismiss()
            } catch (_: Exception) {
            }
            activity.finish()
        }

        builder.setPositiveButton(R.string.retry) { dlg, _ ->
            try {
                dlg.dismiss()
            } catch (_: Exception) {
            }
            loadPersonalAd(commonRepository.getAdvertRx(activity.mAdId))
        }

        builder.setCancelable(false)
        builder.show()
    }

    // The only choice closes the screen, and the dialog cannot be dismissed any other way.
    private fun showLoadingErrorDialog() {
        val activity = this
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.ad_not_found_no_args))
            .setPositiveButton(R.string.ok) { dlg, i ->
                try {
                    dlg.dismiss()
                } catch (_: Exception) {
                }
                activity.finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onCarCheckSuccess() {
        AlertDialog.Builder(this)
            .setTitle(R.string.car_check_request_success_title)
            .setMessage(R.string.car_check_request_success_body)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    // The fetched price is stored through AppSettings, after which setupCarCheckData reads it back
    // through prefManager to fill the view. Errors are only logged, and the view then stays
    // hidden.
    private fun requestAppSettings() {
        disposeOnStop(
            settingsInteractor.apiSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AppSettings.setCarcheckPrice(it.carcheckRequestPrice)
                    binding.contentAdLayout.carCheckView.root.isVisible = true
                    setupCarCheckData()
                }, { e ->
                    Timber.e(e)
                })
        )
    }

    // A null price becomes an empty string for the view model, while the subtitle is formatted
    // with the value as returned.
    private fun setupCarCheckData() {
        with(binding.contentAdLayout.carCheckView) {
            val price = prefManager.getCarcheckPrice()
            tvSubtitle.text = getString(R.string.car_check_view_body, price)
            carCheckViewModel.setCarCheckPrice(price.orEmpty())
        }
    }

    // Re-reads the record from the store. The parents are loaded first and the category second,
    // and each lookup waits for the previous one.
    private fun showAdItem() {
        val adItem = mRealm.where(AdItem::class.java)
            .equalTo("id", mAdId)
            .findFirst()

        if (adItem != null) {
            this.adItem = adItem
            loadParentCategories(adItem.category) { categories ->
                showAdItem(adItem, categories)
            }
        } else {
            closeScreen()
        }
    }

    // An empty or failed category lookup still binds the advert, with a null category, so
    // attributes, the map preview and the chat and job rules behave as for an uncategorised
    // advert.
    @SuppressLint("CheckResult")
    private fun showAdItem(adItem: AdItem, parentCategories: List<Category>) {
        disposeOnDestroy(
            categoryInteractor.getCategory(adItem.category)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onComplete = { showAdItem(adItem, parentCategories, null) },
                    onError = { showAdItem(adItem, parentCategories, null) },
                    onSuccess = { showAdItem(adItem, parentCategories, it) },
                )
        )
    }

    // Views are rebuilt from scratch, with a divider between neighbours and none after the last;
    // for example three parents give five views.
    private fun bindBreadcrumbs(parentCategories: List<Category>) {
        val breadcrumbsToAdd = mutableListOf<View>()

        binding.contentAdLayout?.categoriesBlock?.removeAllViews()
        parentCategories.forEachIndexed { index, model ->
            val breadcrumbView = CategoryBreadcrumbView(this).apply { bind(model) }

            breadcrumbsToAdd.add(breadcrumbView)

            if (index != parentCategories.lastIndex) {
                breadcrumbsToAdd.add(CategoryBreadcrumbDividerView(this))
            }
        }

        breadcrumbsToAdd.forEach {
            binding.contentAdLayout?.categoriesBlock?.addView(it)
        }
    }

    private fun createUserPresenceFactory(
        adId: Int,
        activity: AdActivity
    ): ViewModelProvider.Factory {
        return UserPresenceViewModel.Factory(adId, activity.serverTimeProvider)
    }

    // The map screen opens only after the show-on-map event is logged, and it gets the district's
    // name rather than the district itself.
    private fun openMapboxScreen(
        coordinates: Coordinates,
        title: String,
        district: District?,
        radius: Float?,
    ) {
        adItem?.let { adItemNonNull ->
            eventTracker.logEvent(
                Event.ShowOnMap(adItemNonNull.id.toString(), adItemNonNull.authorId.toString()),
                AnalyticsType.MINDBOX,
            )
        }

        startActivity(
            MapboxActivity.getInstance(
                this,
                coordinates,
                title,
                radius,
                district?.name,
            ),
        )
    }

    // Job adverts hide the pinned panel and skip all sticky wiring. Every layout change, the
    // scroll, and each change in the seller actions re-evaluate the helper, and one final call
    // sets the starting state.
    private fun initStickyButtonHelper(adCategory: Category?) {
        if (isJobRubric(adCategory)) {
            binding.layoutAdButtons.root.visibility = View.GONE
            return
        }

        stickyButtonHelper.panelView = binding.layoutAdButtons.root
        stickyButtonHelper.inlineView = binding.contentAdLayout.layoutAdButtons.pnlButton
        stickyButtonHelper.parentView = binding.contentAdLayout.root

        // The pinned buttons are shown only while the author block is below the screen.
        binding.contentAdLayout.layoutAdButtons.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val location = IntArray(2)
            binding.contentAdLayout.authorBlock.getLocationInWindow(location)
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            binding.layoutAdButtons.root.visibility =
                if (location[1] > height) View.VISIBLE else View.GONE
            stickyButtonHelper.onScrollChanged()
        }

        binding.contentAdLayout.nestedScrollView.apply {
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (!scrollDownOneTime) {
                    eventTracker.logEvent(
                        Event.ScrollingDown(
                            Analytics.Page.ADVERT,
                            adItem?.id ?: 0,
                            adItem?.category ?: 0
                        ), AnalyticsType.ANALYTICS3
                    )
                    scrollDownOneTime = true
                }

                stickyButtonHelper.onScrollChanged()
            })
        }

        binding.contentAdLayout.content.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> stickyButtonHelper.onScrollChanged() }

        // More than one action, or a contact-seller action, lets the panel move out with the
        // inline buttons; a single other action keeps it pinned.
        authorViewModel.quickActionSet.observe(this) { mode ->
            stickyButtonHelper.panelBehavior =
                if (mode.size > 1 || mode.contains(SellerAction.CONTACT_SELLER)) {
                    StickyViewHelper.Behavior.MOVE_OUT
                } else {
                    StickyViewHelper.Behavior.PIN
                }
        }

        stickyButtonHelper.onScrollChanged()
    }

    private fun closeScreen() {
        Timber.w("Ad (id=%d) not found", mAdId)
        finish()
    }

    @SuppressLint("CheckResult")
    private fun bindCityBlock(adItem: AdItem, category: Category?) {

        // Only the ad's city is requested, and only the first entry of the result is used. An
        // empty result leaves the city block hidden; the city table is loaded first, as nothing
        // on the way here fills it on a fresh install.
        disposeOnDestroy(
            cityInteractor.loadCities().andThen(cityInteractor.getCitiesWithDistricts(linkedMapOf(adItem.city to adItem.districts.toList())))
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribeBy(onError = { Timber.e(it) }) { map ->
                    val cityEntry = map.entries.iterator().takeIf { it.hasNext() }?.next() ?: return@subscribeBy
                    with(binding.contentAdLayout) {
                        viewInfoDivider.visibility = View.VISIBLE
                        cityContainer.tvCityValue.apply {
                            text = addressBlock(map)
                            visibility = View.VISIBLE
                        }
                        viewCityDivider.visibility = View.VISIBLE
                        val locationString = buildLocationString(map)
                        if (cityEntry.value.isNotEmpty()) {
                            addCoordinatePanel(
                                adItem.coordinates,
                                adItem.title,
                                cityEntry.value.firstOrNull(),
                                locationString,
                                category
                            )
                        } else {
                            // With no districts, the advert coordinates are used, or else the
                            // city's own, with no radius; addCoordinatePanel is skipped, so
                            // VIEW_SECOND_GEO_LEVEL plays no part.
                            bindCityContainerBlock(
                                title = adItem.title,
                                effectiveCoordinates = adItem.coordinates ?: cityEntry.key.coordinates,
                                district = null,
                                mapRadius = null,
                                locationLabel = locationString,
                                category = category
                            )
                        }
                    }
                }
        )
    }

    // An empty list opens nothing, and a negative index starts the preview at the first image.
    private fun handleImageClick(index: Int, images: List<String>) {
        if (images.isEmpty()) return

        val safeIndex = if (index < 0) 0 else index
        startActivity(
            ImagesPreviewActivity.createIntent(
                this,
                images,
                safeIndex
            )
        )
    }


    // A non-empty mp4 link is used directly; otherwise the video URL is built from the cloudinary
    // id at quality 70. When playback ends, the player rewinds to 0, pauses, and brings back the
    // play icon with controls hidden.
    private fun initExoPlayer(video: VideoApp?) {
        videoExoPlayer?.release()
        val player = ExoPlayer.Builder(this)
            .build()

        val mediaItem = if (video?.getVideoMp4()?.isNotEmpty() == true) {
            MediaItem.fromUri(video.getVideoMp4().toString().toUri())
        } else {
            MediaItem.fromUri(
                mediaManager.url()
                    .resourcType("video")
                    .publicId(video?.getCloudinaryId() ?: "")
                    .transformation(Transformation<Transformation<*>>().quality(70))
                    .generate()
                    .toUri()
            )
        }

        player.setMediaItem(mediaItem)


        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                with(binding.contentAdLayout) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            iconPlayVideo.visibility = View.VISIBLE
                            videoPlayer.hideController()
                            videoExoPlayer?.apply {
                                pause()
                                seekTo(0L)
                            }
                        }
                    }
                }
            }
        })

        videoExoPlayer = player
    }


    // Only the first video is played. The player is prepared while paused with controls hidden,
    // and tapping the play icon hides it, starts playback and shows the controls.
    private fun bindCloudinaryVideo(video: RealmList<VideoApp>?) {
        with(binding.contentAdLayout) {
            val showVideoView = video.isNullOrEmpty().not()
            if (showVideoView) {
                initExoPlayer(video?.get(0))

                with(videoPlayer) {
                    player = videoExoPlayer
                    hideController()
                }

                with(iconPlayVideo) {
                    setOnClickListener {
                        it.visibility = View.GONE
                        videoExoPlayer?.play()
                        videoPlayer.showController()
                    }
                }

                setVideoViewVisibility(true)

                videoExoPlayer?.prepare()

            } else {
                setVideoViewVisibility(false)
            }
        }
    }

    // The video id is whatever follows the last "/". For example ".../v/abc123" gives "abc123" and
    // a thumbnail from that id, while a link ending in "/" yields an empty id and hides the panel;
    // any failure is logged as a warning.
    private fun loadVideoThumb() {
        try {
            val videoLink = adItem?.videoLink ?: ""
            with(binding.contentAdLayout) {
                if (videoLink.isNotEmpty()) {
                    pnlVideo.visibility = View.VISIBLE
                    val videoId = videoLink.substring(videoLink.lastIndexOf("/") + 1)
                    if (videoId.isNotEmpty()) {
                        with(ivVideo) {
                            GlideSyverix.with(ivVideo)
                                .load("https://img.youtube.com/vi/$videoId/0.jpg")
                                .into(binding.contentAdLayout.ivVideo)
                            setOnClickListener { startActivity(VideoViewActivity.getIntent(this@AdActivity, videoLink)) }
                        }
                    } else {
                        hideYoutubeView()
                    }
                } else {
                    hideYoutubeView()
                }
            }
        } catch (t: Throwable) {
            ErrorHandling.handleWarningException(t)
        }
    }

    private fun hideYoutubeView() {
        binding.contentAdLayout.pnlVideo.visibility = View.GONE
    }

    // The article row, when the advert has one, is put first. If attribute descriptions fail to
    // load, values are resolved against an empty list and no article row is added.
    @SuppressLint("CheckResult")
    private fun addAdvertAttributes(item: AdItem, category: Category?) {
        if (category == null) {
            return
        }
        binding.contentAdLayout.attrList.adapter = attrAdapter
        categoryInteractor.getAttributes(category.id)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    val attributesMap = AdItem.getAttributesMap(item.attributes)
                    val adAttributeItems = viewModel.getAttributeItemList(attributesMap, it)
                    val finalList = adAttributeItems.toMutableList()
                    if ((item.article ?: "").isNotEmpty()) {
                        val article = getString(R.string.ad_component_article)
                        finalList.add(0, AdAttributeItem(article, item.article ?: ""))
                    }
                    attrAdapter.submitList(finalList)
                },
                onError = {
                    val attributesMap = AdItem.getAttributesMap(item.attributes)
                    val adAttributeItems = viewModel.getAttributeItemList(attributesMap, emptyList())
                    attrAdapter.submitList(adAttributeItems)
                },
            )
    }

    private fun isJobRubric(category: Category?): Boolean = category?.jobRubric == true

    // The reference is cleared only if the dialog was showing, and a failing dismiss is ignored.
    fun hideProgressDialog() =
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            try { mProgressDialog!!.dismiss() } catch (ignored: Exception) { }
            mProgressDialog = null
        } else { }

    // Any earlier dialog is closed first. The new one is indeterminate and cannot be cancelled by
    // the user.
    fun showProgressDialog(aMessage: String) {
        hideProgressDialog()
        mProgressDialog = ProgressDialog.show(this, null, aMessage, true, false)
    }

    // An existing non-anonymous Firebase user starts the chat at once. Otherwise the token signs
    // in first; failure removes the message action for this advert, and either outcome closes the
    // progress dialog.
    private fun tryToStartChat(aChatToken: String) {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        if (currentUser != null && !currentUser.isAnonymous) {
            startChat()
        } else {
            val activity = this
            auth.signInWithCustomToken(aChatToken)
                .addOnCompleteListener { aTask ->
                    if (aTask.isSuccessful) {
                        activity.startChat()
                        Timber.w("Firebase auth successfully")
                    } else {
                        activity.hideChatControls()
                        Timber.e(
                            aTask.exception,
                            "Firebase auth failed: отключаем возможность чата на это объявление."
                        )
                    }
                    activity.hideProgressDialog()
                }
        }
    }

    // Job adverts and adverts that disallow chat lose the message action. A signed-in user without
    // a usable Firebase session fetches the token early, without starting a chat, since
    // shouldStartChat stays false.
    private fun setupChat(aAdItem: AdItem, category: Category?) {
        if (isJobRubric(category) || aAdItem.isDisallowChat) {
            hideChatControls()
        } else if (prefManager.isSingIn) {
            val currentUser = FirebaseAuth.getInstance().currentUser
            if (currentUser == null || currentUser.isAnonymous) {
                mChatTokenRetriever.start()
            }
        }
    }

    private fun isOwnAd(aAdItem: AdItem?, aId: Int) = aAdItem != null && aAdItem.authorId == aId


    // A null action set stays null; otherwise MSG is removed and the rest are kept.
    private fun hideChatControls() {
        mChatOff = true
        authorViewModel.actionSet.value =
            authorViewModel.actionSet.value?.toMutableSet()?.apply {
                remove(SellerAction.MSG)
            }
    }

    // Replaces the whole action set. For example, a non-job advert with a visible phone, chat
    // allowed, WhatsApp and an item link gives CALL, MSG, WHATSAPP and BUYNOW, while CV needs a
    // job category together with isAdValidForResume.
    private fun updateActionsVisibility(adItem: AdItem, category: Category?) {
        val listActionSeller = authorViewModel.actionSet
        listActionSeller.value =
            mutableSetOf<SellerAction>().apply {
                if (!adItem.isHidePhone) {
                    add(SellerAction.CALL)
                }
                if (!mChatOff) {
                    add(SellerAction.MSG)
                }
                if (isJobRubric(category) && isAdValidForResume(adItem)) {
                    add(SellerAction.CV)
                }
                if (adItem.isShowWhatsapp) {
                    add(SellerAction.WHATSAPP)
                }
                val hasCreditStatus = adItem.hasCreditStatus()
                val hasZeelmeCredit = adItem.hasZeelmeCreditAllowed()
                if (hasCreditStatus || hasZeelmeCredit) {
                    add(SellerAction.CREDIT)
                }
                if (adItem.itemLink?.isNotEmpty() == true) {
                    add(SellerAction.BUYNOW)
                }
            }
    }

    // An invalid record only logs. With no Firebase user the token flow runs and starts the chat
    // once saved, and otherwise a chat opener is built from the loaded profile and started, unless
    // one already exists.
    private fun startChat() {
        if (adItem == null || !adItem!!.isValid || adItem?.id!! < 0) {
            Timber.w("startChat: AdItem is %s", if (adItem == null) "null" else "invalid")
        } else if (FirebaseAuth.getInstance().currentUser == null) {
            shouldStartChat = true
            mChatTokenRetriever.start()
        } else {
            if (mCustomerChatOpener == null) {
                disposeOnStop(
                    profileInteractor
                        .getProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ profile ->
                            if (adItem != null) {
                                mCustomerChatOpener = CustomerChatOpener(profile, adItem!!, this)
                            }
                            mCustomerChatOpener?.start()
                        }, { aThrowable -> ErrorHandling.handleWarningException(aThrowable) })
                )
            }
        }
    }

    // Recommendation clicks update favorites by id; otherwise the current adItem is updated.
    // Completion refreshes the recommendation cards, and an IllegalAccessException opens login
    // with code 124.
    fun handleFavoriteClick(
        state: Boolean,
        id: Int,
        isRecommendationClick: Boolean = true
    ) {
        val completable = if (isRecommendationClick)
            liteAdInteractor.updateFavoriteState(state, *intArrayOf(id))
        else
            liteAdInteractor.updateFavoriteState(
                state,
                adItem!!
            )

        disposeOnDestroy(completable.subscribeBy(onError = {
            if (it is IllegalAccessException) {
                shouldLoginWithFavorite(124, id)
            }
        },
            onComplete = { updateRecommendation() }
        ))
    }

    // A failed parent lookup is passed on as an empty list, so the advert is still shown without
    // breadcrumbs.
    private fun loadParentCategories(categoryId: Int, onParentsRetrieveAction: (List<Category>) -> Unit) {

        val subscription =
            categoryInteractor.getParents(categoryId)
            .subscribeBy(
                onError = { onParentsRetrieveAction(emptyList()) },
                onSuccess = { onParentsRetrieveAction(it) }
            )

        disposeOnDestroy(subscription)
    }

    // Verification pages open through docVerificationLauncher, so returning from them reloads the
    // advert.
    override fun openLink(url: String, params: Map<String, String>) {
        openBrowser(docVerificationLauncher, url, params)
    }

    companion object {
        private var test = 1
        /**
         * Matches the key that onCreate reads and FullTechReportActivity is given.
         */
        private const val EXTRA_AD_ITEM_ID = "net.syverix.jacars.EXTRA_AD_ITEM_ID"
        @JvmStatic
        fun advertDetailIntent(
            context: Context,
            advertId: Int,
            isPersonal: Boolean = false,
            recommbeSource: String? = null,
            fromPushOrDeeplink: Boolean = false,
            flags: List<Int>? = emptyList(),
            isPreview: Boolean = false,
        ): Intent {
            // The redesigned screen gets the preview, personal and source extras. The old screen
            // also gets the id under its own key, but no push flag, so isPush stays false there.
            val type = getDesignType()
            return if (type.isNewDesign) {
                AdvertDetailRedesignActivity.createIntent(context, advertId, fromPushOrDeeplink, type).apply {
                    putExtra("isPreview", isPreview)
                    putExtra("extra_personal_ad", isPersonal)
                    putExtra("extra_ad_recommbe_source", recommbeSource)
                    if (!flags.isNullOrEmpty()) flags.forEach {addFlags(it)}
                }
            } else {
                Intent(context, AdActivity::class.java).apply {
                    putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                    putExtra("isPreview", isPreview)
                    putExtra("extra_personal_ad", isPersonal)
                    putExtra("extra_ad_recommbe_source", recommbeSource)
                    if (!flags.isNullOrEmpty()) flags.forEach {addFlags(it)}
                }
            }
        }

        /**
         * @deprecated Use [advertDetailIntent] instead
         */
        @Deprecated("Use advertDetailIntent instead")
        @JvmStatic
        fun oldAdDetailScreenIntent(
            context: Context,
            advertId: Int,
            isPersonal: Boolean = false,
            recommbeSource: String? = null,
            fromPushOrDeeplink: Boolean = false,
            flags: List<Int>? = emptyList()
        ): Intent {
            // The only builder that writes extra_is_push_key, so it is the only one that sets
            // isPush. It never checks the design type and never marks a preview.
            return Intent(context, AdActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                putExtra("extra_personal_ad", isPersonal)
                putExtra("extra_is_push_key", fromPushOrDeeplink)
                putExtra("extra_ad_recommbe_source", recommbeSource)
                if (!flags.isNullOrEmpty()) flags.forEach { addFlags(it) }
            }
        }

        @JvmStatic
        fun openAdvertDetail(
            context: Context,
            advertId: Int,
            isPersonal: Boolean = false,
            fromPushOrDeeplink: Boolean = false,
            recommbeSource: String? = null,
            flags: List<Int> = emptyList()
        ) {

            // Both intents are built every time, and only the one matching the design type is
            // started. Neither carries the preview extra, so the screen opens as a normal view.
            val type = getDesignType()
            val oldScreenIntent = Intent(context, AdActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                putExtra("extra_personal_ad", isPersonal)
                putExtra("extra_ad_recommbe_source", recommbeSource)
                if (flags.isNotEmpty()) flags.forEach { addFlags(it) }
            }

            val newScreenIntent = AdvertDetailRedesignActivity.createIntent(
                context,
                advertId,
                fromPushOrDeeplink,
                type
            ).apply {
                putExtra("extra_personal_ad", isPersonal)
                putExtra("extra_ad_recommbe_source", recommbeSource)
                if (flags.isNotEmpty()) flags.forEach { addFlags(it) }
            }

            if (type.isNewDesign) {
                context.startActivity(newScreenIntent)
            } else {
                context.startActivity(oldScreenIntent)
            }
        }

        private fun getDesignType(): AdvertDetailRemoteConfigType {
            // The variant string comes from remote config values already active in this process;
            // AdvertDetailRemoteConfigType.getType maps it, including unknown values, to a type.
            val config = Firebase.remoteConfig
            val type = config.getString("card_ads_variant")
            return AdvertDetailRemoteConfigType.getType(type)
        }
    }
}
