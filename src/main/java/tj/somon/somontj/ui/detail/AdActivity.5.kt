package tj.somon.somontj.ui.detail

import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.xwray.groupie.GroupieAdapter
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.toNewCoordinatesModel
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.adapter.CustomLinearSnapHelper
import tj.somon.somontj.ui.listing.SpaceListingItemDecoration
import tj.somon.somontj.ui.listing.adapter.ImageAdvertDetailItem
import tj.somon.somontj.utils.ChatTokenRetriever

@AndroidEntryPoint
class AdActivity : AbsAdvertActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    private lateinit var binding: ActivityAdBinding

    private var mAdId: Int = 0
    private var adItem: AdItem? = null
    /**
     * Starts at 0, so the first share click passes once elapsedRealtime exceeds 2000 ms.
     */
    private var lastTimeClicked: Long = 0L

    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor
    private lateinit var recombeeSource: String

    private var recommendationAdvertsAdapter = GroupieAdapter()

    private val imageAdapter = GroupieAdapter()

    private var mChatTokenRetriever: ChatTokenRetriever? = null
    private var shouldStartChat = false
    private var isPush = false
    private var isAuthorsAdItems = false
    private var isPreview = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPreview = intent.getBooleanExtra("isPreview", false)
        viewModel.isPreview.value = isPreview
        isPush = intent.getBooleanExtra("extra_is_push_key", false)

        isAuthorsAdItems = intent.getBooleanExtra("net.syverix.jacars.EXTRA_AUTHORS_AD_ITEMS", false)

        // Defaults to -1 when the extra is absent. The Realm lookup below then finds no row and
        // adItem stays null.
        mAdId = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
        intent.getBooleanExtra("extra_personal_ad", false)

        adItem = mRealm.where(AdItem::class.java).equalTo("id", mAdId).findFirst()
        adItem?.withTag("from_lite_ad")
        binding = ActivityAdBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.authorViewModel = authorViewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // A missing or empty source is logged as "default".
        recombeeSource = intent.getStringExtra("extra_ad_recommbe_source").orEmpty()
            .run { this.ifEmpty { "default" } }

        // A token save only opens a chat when a chat was requested. The flag is cleared afterwards
        // so later token saves do not open it again.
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
        prepareOptionsMenu(toolbar.menu)
        toolbar.setNavigationOnClickListener { openMainScreen() }
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.favorite -> {
                        // Reads the stored favorite state and logs add or remove based on it. It
                        // then writes the opposite state and reads the state back, so the icon and
                        // result reflect what was stored rather than the assumed toggle.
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
                                // adItem!! throws if no cached AdItem was found for mAdId. That
                                // error lands in onError below, which only reacts to
                                // IllegalAccessException.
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
                        // Tied to destroy rather than stop, so a toggle started just before the
                        // screen stops still finishes and updates the result.
                        disposeOnDestroy(disposable)
                    }
                    R.id.share -> {
                        // Share clicks are throttled to one per 2000 ms of elapsedRealtime, which
                        // is not affected by wall-clock changes. For example, a click at 10_000
                        // followed by one at 11_500 gives a gap of 1500, so the second is ignored
                        // and reported as not handled.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked > 2000) {
                            lastTimeClicked = SystemClock.elapsedRealtime()
                            shareAd()
                        } else {
                            return@setOnMenuItemClickListener false
                        }
                    }
                }
                // Returning true marks every other menu item as handled.
                true
            }
        disposeOnStop(
            profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { if (it) {
                        // An empty action set removes all author actions for a banned user.
                        authorViewModel.actionSet.value = setOf()
                    } },
                    { aThrowable -> ErrorHandling.handleWarningException(aThrowable) },
                )
        )
        if (isPreview) {
            // Clears the flag on the intent, so any later read of this extra from the same intent
            // sees false.
            intent.putExtra("isPreview", false)
            authorViewModel.actionSet.value = setOf()
        } else {
            // Reports can only be sent outside preview.
            binding.contentAdLayout.report.setSingleOnClickListener { showReportsBottomSheetFragment() }
        }
        binding.contentAdLayout.carCheckView.root.setSingleOnClickListener {
            val carCheckSheetFragment = CarCheckSheetFragment()
            carCheckSheetFragment.show(supportFragmentManager, "car_check_sheet")
        }
        binding.apply {
            layoutAdButtons.apply {
                btnContactSeller.setSingleOnClickListener {
                    // The phone permission decides whether to ask for login, ask for verification,
                    // or show the author sheet.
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
                // The bottom bar and the inline button block get the same handlers. Keep both sets
                // in sync.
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
                // Requires creditBackground never to emit null, or this observer throws. The
                // second call relies on the smart cast from this line.
                contentAdLayout.layoutAdButtons.btnCredit.setButtonBackground(resource!!)
                layoutAdButtons.btnCredit.setButtonBackground(resource)
            }
        }
        // Keeps the recommendation list from scrolling on its own inside the page's scrolling
        // parent.
        binding.contentAdLayout.rvRecommendation.isNestedScrollingEnabled = false
        val feedAd = yandexAdQueue.feedAdBuilder.build()
        feedAd.setLoadListener(object : FeedAdLoadListener {
            // Load results are ignored. The adapter below shows whatever the preloaded feed ad
            // provides.
            override fun onAdLoaded() = Unit

            override fun onAdFailedToLoad(error: AdRequestError) = Unit
        })
        feedAd.preloadAd()
        binding.contentAdLayout.feedRecyclerView.adapter =
            com.yandex.mobile.ads.feed.FeedAdAdapter(feedAd)

        binding.contentAdLayout.carCheckReportBlock.downloadTehReport.setSingleOnClickListener {
            openBrowser(this, adItem?.carCheckReport?.url)
        }

        binding.contentAdLayout.carCheckBuyBlock.buyTechReport.setSingleOnClickListener {
            // A missing price becomes an empty string.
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
        binding.contentAdLayout.rvImages.also { rvImages ->
            rvImages.adapter = imageAdapter
            // No item animator, so image updates do not run change animations.
            rvImages.itemAnimator = null
            rvImages.addItemDecoration(
                SpaceItemDecoration(
                    start = rvImages.resources.getDimensionPixelOffset(R.dimen.size_2x),
                )
            )

            // Snaps the image strip so scrolling settles on a single image.
            CustomLinearSnapHelper().attachToRecyclerView(rvImages)

            rvImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The flag lives in this listener instance, so only the first rightward scroll (dx
                // > 0) is logged for each creation of the screen.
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
                // Assumes every item in imageAdapter is an ImageAdvertDetailItem. Any other item
                // type throws here.
                val index = (item as ImageAdvertDetailItem).index
                // No loaded URLs yields an empty list rather than null.
                val images = viewModel.imagesUrls.value ?: emptyList()
                handleImageClick(index, images)
            }
        }



        initBzrkLanguages()
        eventTracker.logEvent(Event.SendDetailViewEvent(mAdId), AnalyticsType.INNER)

        binding.contentAdLayout.rvRecommendation.also { rvRecommendation ->
            rvRecommendation.layoutManager =
                GridLayoutManager(rvRecommendation.context, recommendationAdvertsAdapter.spanCount)
                    .apply {
                        // Span count and span sizes come from the adapter, so items it declares
                        // wider can fill a whole row of the grid.
                        spanSizeLookup = recommendationAdvertsAdapter.spanSizeLookup
                    }
            rvRecommendation.addItemDecoration(
                SpaceListingItemDecoration(
                    space = rvRecommendation.resources.getDimensionPixelSize(R.dimen.size_4x),
                    promotionSpace = rvRecommendation.resources.getDimensionPixelSize(R.dimen.size_6x),
                )
            )
            rvRecommendation.adapter = recommendationAdvertsAdapter
            rvRecommendation.itemAnimator = null
        }

        // Logged only when the ad is cached. A null price is sent as an empty string, and -1 is
        // sent when no profile is cached.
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
                        prefManager.profileId
                    )
                )
            }
            // Closing the statistics sheet triggers the survey check.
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
                        prefManager.profileId
                    )
                )
            }
            // Coordinates may be null when the ad is not cached or has none.
            SimilarDealsFragment.newInstance(mAdId, adItem?.coordinates?.toNewCoordinatesModel()).apply {
                setOnDismissActionLister {
                    handleAskWireSurveyShowingIfNeed()
                }
            }.show(supportFragmentManager)
        }

        binding.contentAdLayout.layoutAuthor.emongolia.setOnClickListener {
            // Does nothing until the emongolia info has been loaded.
            authorViewModel.emongoliaInfo.value?.let { emongoliaInfo ->
                EmongoliaInfoSheetFragment.getInstance(emongoliaInfo).show(supportFragmentManager, "emongoliaInfo")
            }
        }
    }
}
