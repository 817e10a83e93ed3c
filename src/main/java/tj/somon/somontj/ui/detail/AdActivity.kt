package tj.somon.somontj.ui.detail

import android.app.ProgressDialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import com.cloudinary.android.MediaManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.providers.SystemProvider
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.detail.adapter.AttrAdapter
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.settings.vw.ViewModelFactory
import tj.somon.somontj.utils.ChatTokenRetriever
import tj.somon.somontj.utils.StickyViewHelper

@AndroidEntryPoint
class AdActivity
    :
    AppCompatActivity(),
    AuthorActions,
    CarCheckActions,
    DocsVerifyListener {
    companion object {
        private var test = 1
    }

    // Property initializers run while the activity is being constructed, so all launchers are
    // registered before it is started, as the Activity Result API requires. This one reloads the
    // advert after a successful login and only then starts the chat. A cancelled login does
    // nothing.
    private val loginBeforeChatLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                loadPersonalAd(commonRepository.getAdvertRx(mAdId)) {
                    startChatAfterLogin()
                }
            }
        }

    private val loginBeforeCvLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // The CV screen opens only after the reload finishes. If adItem is still null at
                // that point, categoryId falls back to 0.
                loadPersonalAd(commonRepository.getAdvertRx(mAdId)) {
                    startActivity(
                        SendCVActivity.getStartIntent(
                            context = this,
                            id = mAdId,
                            metaData = MetaData(
                                categoryId = adItem?.category ?: 0
                            )
                        )
                    )
                }
            }
        }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Reloads the advert after login without any follow-up action.
                loadPersonalAd(commonRepository.getAdvertRx(mAdId))
            }
        }

    private val docVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId)) // Всегда перезагружаем объявление
        }

    @JvmField
    @Inject
    var categoryInteractor: CategoryInteractor? = null

    private val shouldShowGoogleAds: Boolean by lazy {
        // Read once, on first access. Values fetched later by Remote Config are not seen by this
        // activity instance. A missing key reads as false.
        FirebaseRemoteConfig.getInstance().getBoolean("show_google_ads")
    }

    @JvmField
    @Inject
    var schedulers: SchedulersProvider? = null

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    private var mCustomerChatOpener: CustomerChatOpener? = null

    private var videoExoPlayer: ExoPlayer? = null

    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor

    private var lastTimeClicked = 0L

    @JvmField
    @Inject
    var prefManager: PrefManager? = null

    @JvmField
    @Inject
    var profileInteractor: ProfileInteractor? = null

    @JvmField
    @Inject
    var serverTimeProvider: ServerTimeProvider? = null

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    @JvmField
    @Inject
    var claimRepository: ClaimRepository? = null

    private var adItem: AdItem? = null

    private lateinit var binding: ActivityAdBinding

    private var recommendationAdvertsAdapter =
        GroupieAdapter().apply {
            // Items size their spans against this count of 2.
            spanCount = 2
        }

    private val imageAdapter = GroupieAdapter()
    // After copying, the long-press handler always reports true back to AttrAdapter.
    private val attrAdapter = AttrAdapter {
        copyToClipBoard()
        return@AttrAdapter true
    }
    private var recombeeSource: String = ""

    @JvmField
    @Inject
    var systemProvider: SystemProvider? = null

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
    // set first.
    private var mAdId = 0
    private var isPush = false
    private var isPreview = false
    private var isAuthorsAdItems = false
    private var isUSPSent = false
    private var scrollDownOneTime = false
    private var mChatOff = false
    private var shouldStartChat = false
    private var mChatTokenRetriever: ChatTokenRetriever? = null
    private val imeiGroupAdapter = GroupieAdapter()
    private val viewModel by viewModels<AdsViewModel>()
    private val carCheckViewModel by viewModels<CarCheckViewModel>()

    @Inject
    lateinit var authorFactory: AuthorViewModel.Factory
    // viewModels caches the instance in this activity's ViewModelStore, so the assisted factory
    // runs at most once per store.
    private val authorViewModel: AuthorViewModel by viewModels { ViewModelFactory { authorFactory.create(application) } }

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var factory: dagger.Lazy<ViewModelProvider.Factory>

    // The factory is a dagger.Lazy and is only resolved when translateViewModel is first accessed.
    private val translateViewModel by viewModels<TranslateViewModel> { factory.get() }

    private val stickyButtonHelper = StickyViewHelper()

    private var mProgressDialog: ProgressDialog? = null

    @Inject
    lateinit var mAdvertInteractor: AdvertInteractor

    // Resolved at construction, so MediaManager.init must already have run in this process.
    private val mediaManager: MediaManager = MediaManager.get()

    private var listingCallback: ListingUICallback = object : SimpleListingUICallback() {
        override fun onItemClicked(liteAd: LiteAd) {
            // Both analytics events are logged before the ad is saved and the new detail screen is
            // opened.
            eventTracker.logEvent(Event.AdvertClick(Analytics.Page.ADVERT, liteAd.id, liteAd.category), AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(Event.AdScreenRecommendationClick, AnalyticsType.DEFAULT)
            liteAd.toAdItemAndSave()
            openAdvertDetail(this@AdActivity, liteAd.id, false, flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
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

    // With null coordinates nothing changes, and groupLocation keeps its previous visibility
    // instead of being hidden.
    private fun bindMap(coordinates: Coordinates?, title: String?, district: District?, radius: Float?, location: String?) {
        if (coordinates != null) {
            binding.contentAdLayout.apply {
                textLocationTitle.text = SpannableStringBuilder()
                    .append(getString(R.string.location))
                    .append(if (location.orEmpty().isNotEmpty()) ": " else "")
                    .inSpans(ForegroundColorSpan(color(R.color.text_primary))) {
                        append(location.orEmpty())
                    }

                // Every call replaces the previous composition, so rebinding redraws the map with
                // the new coordinates and marker.
                mapComposeView.setContent {
                    SyverixAppTheme {
                        SyverixMap(
                            modifier = Modifier.fillMaxSize(),
                            coordinates = coordinates,
                            radius = radius,
                            mainMarkerProps = GestureMarkerProps(
                                item = SyverixMarkerData(coordinates = coordinates),
                                onMarkerClick = null
                            ) { SinglePriceMarker(title = title.orEmpty(), district = district.orEmpty()) }
                        )
                    }
                }

                groupLocation.isVisible = true
            }
        }
    }

}
