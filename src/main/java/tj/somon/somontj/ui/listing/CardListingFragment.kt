/*
 * Shows listing ads as a two-column grid of cards and uses Glide to load and preload their photos.
 * onViewCreated builds one shared Glide request builder and preload size provider. It hands them
 * to the adapter, to a scroll preloader and to each plain card item that getCardViewModel creates.
 * The grid's span lookup lets plain cards share a row while every other item type fills it. After
 * each category header change, addDecorations rebuilds the spacing decoration from the current
 * header item count.
 */
package tj.somon.somontj.ui.listing

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter_extensions.items.ProgressItem
import tj.somon.somontj.Application
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.R
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.google.BannerAdViewModel
import tj.somon.somontj.ui.listing.viewmodel.EmptyOrderTypeViewModel
import tj.somon.somontj.ui.listing.viewmodel.EmptyViewModel
import tj.somon.somontj.ui.listing.viewmodel.ErrorViewModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdViewModel
import tj.somon.somontj.ui.listing.viewmodel.LoadingViewModel
import tj.somon.somontj.ui.listing.viewmodel.PremiumLiteAdViewModel
import tj.somon.somontj.ui.listing.viewmodel.TopLiteAdViewModel
import tj.somon.somontj.ui.listing.yandex.BaseNativeAdViewModel
import tj.somon.somontj.ui.listing.yandex.NativeAdPremiumViewModel
import tj.somon.somontj.ui.listing.yandex.NativeAdTopViewModel
import tj.somon.somontj.ui.listing.yandex.NativeAdViewModel
import tj.somon.somontj.utils.Hardware

class CardListingFragment : CategorySupportListingFragment<CardLiteAdViewModel>() {

    private var mGlideRequests: RequestManager? = null
    private var mRequestBuilder: RequestBuilder<Drawable>? = null
    private var preloadSizeProvider: ViewPreloadSizeProvider<String>? = null
    /**
     * Tells the base listing that items are laid out as cards.
     */
    protected override val isCard
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated and any item creation can use injected
        // members.
        Application.instance.componentHolder.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One size provider is shared by the preloader and every card item, so preload sizes match
        // the sizes the card views report.
        preloadSizeProvider = ViewPreloadSizeProvider<String>()
        mGlideRequests = GlideSyverix.with(this).requestManager
        // Built before any card item exists, because getCardViewModel passes this builder on;
        // items created before onViewCreated would get null. Glide's timeout is in milliseconds,
        // and placeholder, error and fallback all use the same photo placeholder.
        mRequestBuilder = mGlideRequests!!
            .asDrawable()
            .placeholder(R.drawable.photo_placeholder)
            .timeout(30000)
            .error(R.drawable.photo_placeholder)
            .fallback(R.drawable.photo_placeholder)
            .apply(RequestOptions.centerCropTransform())
        mFastItemAdapter.setRequestBuilder(mRequestBuilder)

        // The cast requires the item adapter to implement Glide's PreloadModelProvider; otherwise
        // it throws ClassCastException when the view is created.
        binding?.recyclerView?.addOnScrollListener(
            RecyclerViewPreloader<String>(
                mGlideRequests!!, (mFastItemAdapter as ListPreloader.PreloadModelProvider<String>),
                preloadSizeProvider!!, Hardware.getPreloadSize(requireActivity())
            )
        )
    }

    override fun hideCategories(
        aSubscribed: SavedSearchModel,
        aFilter: AdFilter
    ) {

        super.hideCategories(aSubscribed, aFilter)
        // The decoration's header count is read when the decoration is built, so it is rebuilt
        // after every header change here and in the two methods below.
        binding?.recyclerView?.let { addDecorations(it) }
    }

    override fun showCollapsedCategories(
        aCategories: List<CategoryCounterViewModel>,
        aExpand: Boolean,
        aShowExpandableControls: Boolean,
        aSubscribed: SavedSearchModel,
        aFilter: AdFilter
    ) {
        super.showCollapsedCategories(
            aCategories,
            aExpand,
            aShowExpandableControls,
            aSubscribed,
            aFilter
        )
        binding?.recyclerView?.let { addDecorations(it) }
    }

    override fun showExpandedCategories(
        aCategories: List<CategoryCounterViewModel>,
        aExpand: Boolean,
        aShowExpandableControls: Boolean,
        aSubscribed: SavedSearchModel,
        aFilter: AdFilter
    ) {
        super.showExpandedCategories(
            aCategories,
            aExpand,
            aShowExpandableControls,
            aSubscribed,
            aFilter
        )
        binding?.recyclerView?.let { addDecorations(it) }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val manager = GridLayoutManager(context, SPAN_COUNT)
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // With SPAN_COUNT 2, a plain card returns 1 and shares its row with the next card,
                // while any listed type returns 2 and sits alone in its row.
                override fun getSpanSize(position: Int): Int {
                    val item = mFastItemAdapter.getItem(position)
                    // Everything except plain card ads takes the full row
                    if (item is ProgressItem ||
                        item is BannerAdViewModel ||
                        item is NativeAdViewModel ||
                        item is NativeAdPremiumViewModel ||
                        item is NativeAdTopViewModel ||
                        item is ErrorViewModel ||
                        item is EmptyViewModel ||
                        item is EmptyOrderTypeViewModel ||
                        item is LineAdViewModel ||
                        item is LoadingViewModel ||
                        item is PremiumLiteAdViewModel ||
                        item is TopLiteAdViewModel
                    ) {

                        return SPAN_COUNT
                    }
                    return HALF_SPAN_COUNT
                }
            }
        // Caching span indices is valid only because span size depends solely on the item at each
        // position.
        spanSizeLookup.isSpanIndexCacheEnabled = true
        manager.spanSizeLookup = spanSizeLookup
        return manager
    }

    override fun addDecorations(aRecyclerView: RecyclerView) {
        super.addDecorations(aRecyclerView)
        val space = resources.getDimensionPixelSize(R.dimen.grid_layout_margin)
        // Header items come from the header adapter; when it holds any, the decoration is given 1
        // as its last argument, otherwise 0.
        val itemCount = aHeaderAdapter.adapterItemCount
        val decoration = GridSpacingItemDecoration(
            SPAN_COUNT,
            space,
            true,
            if (itemCount > 0) 1 else 0
        )
        // The decoration is kept in mDecoration so the base class can reach the current one.
        mDecoration = decoration
        aRecyclerView.addItemDecoration(decoration)
    }

    override fun createNativeViewModel(liteAd: LiteAd): IItem<*, *> {
        // When GOOGLE_ADS is set, every ad slot becomes a banner item, whether premium, top or
        // neither.
        if (BuildConfig.GOOGLE_ADS) {
            // An item already in the adapter for the same ad internalKey is reused, so rebuilding
            // the list does not create a second ad item for the same slot.
            var bannerAdViewModel: BannerAdViewModel? =
                (mFastItemAdapter.adapterItems.filterIsInstance<BannerAdViewModel>()
                    .firstOrNull { it.ad.internalKey == liteAd.internalKey })
            if (bannerAdViewModel == null) {
                bannerAdViewModel = BannerAdViewModel(liteAd)
            }
            return bannerAdViewModel
        } else {
            val nativeAdViewModel: BaseNativeAdViewModel
            // Premium is tested first, so an ad that is both premium and top gets the premium
            // native item.
            if (liteAd.isPremium) {
                var natviveViewModel: NativeAdPremiumViewModel? =
                    (mFastItemAdapter.adapterItems.filterIsInstance<NativeAdPremiumViewModel>()
                        .firstOrNull { it.ad.internalKey == liteAd.internalKey })
                if (natviveViewModel == null) {
                    natviveViewModel = NativeAdPremiumViewModel(liteAd, yandexAdManager)
                }
                nativeAdViewModel = natviveViewModel
            } else if (liteAd.isTop) {
                var natviveViewModel: NativeAdTopViewModel? =
                    (mFastItemAdapter.adapterItems.filterIsInstance<NativeAdTopViewModel>()
                        .firstOrNull { it.ad.internalKey == liteAd.internalKey })
                if (natviveViewModel == null) {
                    natviveViewModel = NativeAdTopViewModel(liteAd, yandexAdManager)
                }
                nativeAdViewModel = natviveViewModel
            } else {
                var natviveViewModel: NativeAdViewModel? =
                    (mFastItemAdapter.adapterItems.filterIsInstance<NativeAdViewModel>()
                        .firstOrNull { it.ad.internalKey == liteAd.internalKey })
                if (natviveViewModel == null) {
                    // Only the plain native item gets the extra true argument; the premium and top
                    // ones take just the ad and the ad manager.
                    natviveViewModel = NativeAdViewModel(liteAd, yandexAdManager, true)
                }
                nativeAdViewModel = natviveViewModel
            }

            return nativeAdViewModel
        }
    }

    override fun createViewModel(category: Category?, liteAd: LiteAd): AdViewModel {
        // The order matters: an ad flagged both premium and top becomes a PremiumLiteAdViewModel,
        // and only ads with neither flag become half-width cards.
        return when {
            liteAd.isPremium -> PremiumLiteAdViewModel(liteAd).withListingUICallBack(listingCallback)
            liteAd.isTop -> TopLiteAdViewModel(liteAd).withListingUICallBack(listingCallback)
            else -> getCardViewModel(liteAd, category)
        }
    }


    /**
     * Only plain cards receive the shared request builder and size provider; premium and top items
     * are created without them.
     */
    private fun getCardViewModel(liteAd: LiteAd, category: Category?): AdViewModel {
        val model = CardLiteAdViewModel(
            liteAd,
            listingCallback
        )
        model.withRequestBuilder(mRequestBuilder)
        model.withSizeProvider(preloadSizeProvider)
        return model
    }

    override fun showProgress(show: Boolean) {
        // The fragment's own progress view is toggled before the base class handles its own state.
        binding?.progress?.visibility = if (show) View.VISIBLE else View.GONE
        super.showProgress(show)
    }

    companion object {

        const val SPAN_COUNT = 2
        const val HALF_SPAN_COUNT = 1
        fun newInstance(): CardListingFragment {
            val fragment = CardListingFragment()
            // An empty Bundle is set so the fragment always has arguments, even though none are
            // passed.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
