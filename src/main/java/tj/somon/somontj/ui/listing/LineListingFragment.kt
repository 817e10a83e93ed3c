/*
 * Builds the Groupie items for a line-style ad listing: each LiteAd becomes a row, a gallery
 * block, a native ad item or a subscription banner. Each item is wired to listingCallback,
 * openScreenCallback and eventTracker for clicks and analytics. Native ad items are cached per ad
 * id in nativeMap, so repeated requests for the same ad return the same Group. A remote config
 * fetch starts in onCreate. The show_google_ads flag is read lazily, once, so its value stays
 * fixed for the life of the fragment instance.
 */
package tj.somon.somontj.ui.listing

import android.os.Bundle
import androidx.core.view.isVisible
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.domain.ad.toVacancyItem
import com.syverix.domain.ad.toWidgetNewProjectItem
import com.xwray.groupie.Group
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.listing.adapter.GalleryGroupieItem
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.adapter.SubscriptionBannerItem
import tj.somon.somontj.ui.listing.google.BannerAdViewModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluationModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProject
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProjectModel
import tj.somon.somontj.ui.listing.yandex.NativeAdGroupieItem
import tj.somon.somontj.ui.listing.yandex.NativeAdPremiumGroupieItemv2
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class LineListingFragment : Hilt_LineListingFragment() {

    companion object {
        /**
         * The fragment always starts with an empty, non-null arguments Bundle.
         */
        fun newInstance(): BaseListingFragment = LineListingFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Computed on first access only. Because of the && in createNativeItem, it is read only when
     * BuildConfig.GOOGLE_ADS is true.
     */
    private val shouldShowGoogleAds: Boolean by lazy {
        FirebaseRemoteConfig.getInstance()
            .getBoolean("show_google_ads")
    }

    /**
     * Native ad items keyed by LiteAd.id. Nothing in this class removes entries, so a cached item
     * lasts as long as the fragment.
     */
    private val nativeMap = mutableMapOf<Int, Group>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.remoteConfig.fetchWithLog()
    }

    /**
     * Returns null when adsInteractor has no gallery for ad.id, so no gallery block is built. Both
     * click listeners log CustomListingBlock, using -1 for a missing category or profile. The
     * first-scroll handler uses 0 for a missing category instead.
     */
    override fun createGallery(aAdCategory: Category?, ad: LiteAd): Group? =
        adsInteractor.getGalley(ad.id)?.let {
            GalleryGroupieItem(
                gallery = it,
                isShowHeader = true,
                itemClickListener = { gallery, liteAd: LiteAd ->
                    eventTracker.logEvent(
                        Event.CustomListingBlock(
                            adCategory = aAdCategory?.id ?: -1,
                            userId = ProfileCache.getInstance().profile?.id ?: -1,
                        )
                    )
                    listingCallback?.onItemClicked(
                        liteAd = liteAd,
                    )
                },
                galleryListener = { type: Int, title: String, url: String? ->
                    eventTracker.logEvent(
                        Event.CustomListingBlock(
                            adCategory = aAdCategory?.id ?: -1,
                            userId = ProfileCache.getInstance().profile?.id ?: -1,
                        )
                    )
                    // -999 marks the new-buildings entry
                    if (type == -999) {
                        // Opens new categories in NewBuilding mode with no rubrics. Nothing
                        // happens when openScreenCallback is null.
                        openScreenCallback?.let {
                            it(
                                Screens.NewCategories(
                                    type = NewCategoriesStartType.NewBuilding,
                                    rubrics = emptyList(),
                                )
                            )
                        }
                    } else {
                        // Any other type builds a filter from url, with null treated as an empty
                        // string, and uses title as the screen title.
                        openScreenCallback?.let {
                            it(
                                Screens.FilteredListing(
                                    filter = savedSearchInteractor.getFilterByRawQuery(url.orEmpty()),
                                    screenTitle = title
                                )
                            )
                        }
                    }
                },
                galleryFirstScroll = {
                    eventTracker.logEvent(Event.ScrollingRight(Analytics.Page.LISTING, 0, adCategory = aAdCategory?.id ?: 0, blockName = it.title), AnalyticsType.ANALYTICS3)
                }
            )
        }

    /**
     * Picks the item by ListingViewType.from(liteAd.viewType). LIST and GALLERY share the line
     * item, and UNDEFINED gives null instead of an item.
     */
    override fun createViewModel(category: Category?, liteAd: LiteAd): Group? =
        when (ListingViewType.from(liteAd.viewType)) {
            ListingViewType.LIST, ListingViewType.GALLERY -> LineAdvertItem(
                glideSyverix = glideSyverix,
                liteAd = liteAd,
                itemConfig = ItemConfig(prefManager.isEmongoliaEnabled()),
                listingUICallback = listingCallback
            )
            ListingViewType.GRID -> GridAdvertItem(
                liteAd = liteAd,
                itemConfig = ItemConfig(prefManager.isEmongoliaEnabled()),
                listingUICallback = listingCallback
            )
            ListingViewType.UNDEFINED -> null
            ListingViewType.JOB_LIST -> LineAdVacancyItem(
                LineAdVacancyModel(
                    vacancyItem = liteAd.toVacancyItem(requireContext()),
                    liteAd
                )
            ).withListingUICallBack(listingCallback)
            ListingViewType.JOB_GRID -> GridVacancyAdvertItem(
                liteAd = liteAd,
                timeZone = AppSettings.getTimezone(),
                listingUICallback = listingCallback
            )
            ListingViewType.WIDGET_NEW_PROJECT -> LineAdWidgetNewProject(
                LineAdWidgetNewProjectModel(
                    widgetItem = liteAd.toWidgetNewProjectItem(),
                    liteAd = liteAd
                )
            ).withListingUICallBack(listingCallback)
            ListingViewType.WIDGET_HOME_EVALUATION -> {
                LineAdWidgetHomeEvaluation(
                    context = context,
                    model = LineAdWidgetHomeEvaluationModel(
                        liteAd = liteAd
                    )
                ).withListingUICallBack(listingCallback)
            }
        }

    /**
     * Builds an item once per id and then reuses it. For example, two calls with id 42 return the
     * same Group instance.
     */
    override fun createNativeViewModel(
        liteAd: LiteAd
    ): Group =
        nativeMap[liteAd.id] ?: createNativeItem(liteAd).also {
            nativeMap[liteAd.id] = it
        }

    /**
     * Branches are checked in order. The Google banner needs both the build flag and the remote
     * flag. A job-rubric ad always gets the plain native item, even if premium or top. Other ads
     * get the plain item unless they are premium or top, in which case they get the premium item.
     * For example, with GOOGLE_ADS false, a non-job ad with isInTop true gets
     * NativeAdPremiumGroupieItemv2.
     */
    private fun createNativeItem(ad: LiteAd): Group = when {
        BuildConfig.GOOGLE_ADS && shouldShowGoogleAds -> BannerAdViewModel(ad)
        ad.isJobRubric -> NativeAdGroupieItem(
            ad = ad,
            yandexAdQueue = yandexAdManager,
            isGrid = ad.viewType == ListingViewType.GRID.value
        )
        !ad.isInPremium && !ad.isInTop -> NativeAdGroupieItem(
            ad = ad,
            yandexAdQueue = yandexAdManager,
            isGrid = ad.viewType == ListingViewType.GRID.value
        )
        else ->
        NativeAdPremiumGroupieItemv2(
            ad = ad,
            yandexAdQueue = yandexAdManager,
            adClick = {
                eventTracker.logEvent(Event.YandexAdClick(adType = "with_button"))
            }
        )
    }

    override fun createSubscriptionBanner(): Group =
        SubscriptionBannerItem{
            // The banner is hidden before the click is passed to listingCallback.
            hideSubscriptionBanner()
            listingCallback?.onSubscribeBannerClicked()
        }

    override fun showProgress(show: Boolean) {
        // Does nothing while binding is null.
        binding?.progress?.isVisible = show
    }

    fun stopScrolling() {
        // Halts any fling or smooth scroll in progress. Does nothing without a binding.
        binding?.recyclerView?.stopScroll()
    }
}
