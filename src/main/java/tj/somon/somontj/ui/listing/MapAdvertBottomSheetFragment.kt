/*
 * Shows one listing ad from the map in a bottom-sheet dialog, taking the ad from the arguments
 * that newInstance writes. onCreate reads the ad back, or dismisses the sheet when there is none.
 * initWidget then binds the ad to either the vacancy view or the regular ad view, and gives both
 * views the same callback object. The host learns about item clicks, favourite toggles and closing
 * only through three lambda properties. The sheet dismisses itself on an item click, on an author
 * click and on pause, and onClose fires from onDestroy.
 */
package tj.somon.somontj.ui.listing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentMapAdvertBinding
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.listing.author.AuthorNavigator

@AndroidEntryPoint
class MapAdvertBottomSheetFragment :
    Hilt_MapAdvertBottomSheetFragment<FragmentMapAdvertBinding>(FragmentMapAdvertBinding::inflate) {

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    private var advert: LiteAd? = null

    /**
     * These host hooks default to no-ops and are not kept in the arguments, so an instance the
     * system recreates starts with the defaults until the host assigns them again.
     */
    var onItemClickAction: (liteAd: LiteAd) -> Unit = {}
    var onFavoriteClickAction: (liteAd: LiteAd, isChecked: Boolean) -> Unit = { _, _ -> }
    var onClose: () -> Unit = {}

    private val simpleListingUICallback = object : SimpleListingUICallback() {
        override fun onItemClicked(liteAd: LiteAd) {
            onItemClickAction(liteAd)
            // The sheet is dismissed after forwarding the click so it does not stay open over
            // whatever the host opens.
            dismissAllowingStateLoss()
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            onFavoriteClickAction(liteAd, isChecked)
        }

        override fun onAuthorClicked(userId: Int, userName: String?) {
            // A null author name becomes an empty string, and the new-task flag is added before
            // the author screen is started from this fragment's context.
            val intent = authorNavigator.getStartIntent(requireContext(), userId, userName ?: "")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            dismissAllowingStateLoss()
        }

        override fun onImageScrolled(liteAd: LiteAd) {
            eventTracker.logEvent(
                Event.PhotoSlideClick(Analytics.Page.LISTING, liteAd.id, liteAd.category),
                AnalyticsType.ANALYTICS3
            )
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) = Unit
    }

    companion object {
        fun newInstance(advert: LiteAd): MapAdvertBottomSheetFragment {
            return MapAdvertBottomSheetFragment()
                .apply {
                    // onCreate reads this value back with getSerializable, so LiteAd has to go
                    // into the bundle as a Serializable.
                    arguments = bundleOf(ARG_LITE_AD to advert)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MapAdvertBottomSheetTheme)
        val value = arguments?.let {
            // From API 33 the typed overload is used; older versions use the untyped call with a
            // safe cast, so a value of another type yields null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_LITE_AD, LiteAd::class.java)
            else
                @Suppress("DEPRECATION") it.getSerializable(ARG_LITE_AD) as? LiteAd
        }

        // With no usable ad, advert stays null, the sheet is dismissed, and initWidget returns
        // early.
        if (value != null)
            advert = value
        else
            dismissAllowingStateLoss()
    }

    override fun initWidget(binding: FragmentMapAdvertBinding) {
        val advert = this.advert ?: return
        // Job-rubric ads go to the vacancy view, which also takes a second argument (null here);
        // every other ad goes to the regular ad view.
        if (advert.isJobRubric) {
            binding.vacancyView.isVisible = true
            binding.vacancyView.apply {
                listingUICallback = simpleListingUICallback
                bind(advert, null)
            }
        } else {
            binding.advertView.isVisible = true
            binding.advertView.apply {
                listingUICallback = simpleListingUICallback
                bind(advert)
            }
        }
    }

    /**
     * The sheet closes whenever the screen pauses, and the state-loss variant avoids a failure if
     * the state has already been saved.
     */
    override fun onPause() {
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onDestroy() {
        // The host is notified before the framework tears the fragment down.
        onClose()
        super.onDestroy()
    }
}
