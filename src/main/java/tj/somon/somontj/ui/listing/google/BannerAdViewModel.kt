/*
 * Shows a Google Ad Manager medium-rectangle banner as a Groupie list item bound to a listing ad.
 * Each bind clears the container, builds a fresh AdManagerAdView, starts a load and then shows or
 * hides the view depending on the load result.
 */
package tj.somon.somontj.ui.listing.google

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutGoogleAdBinding
import tj.somon.somontj.model.LiteAd
import android.util.Log

class BannerAdViewModel(private val ad: LiteAd) : BindableItem<LayoutGoogleAdBinding>() {

    /**
     * Ids come from the hash of the ad's internal key, so two items with the same key share an id.
     */
    override fun getId(): Long {
        return ad.internalKey.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.layout_google_ad
    }

    override fun initializeViewBinding(view: View): LayoutGoogleAdBinding {
        return LayoutGoogleAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutGoogleAdBinding, position: Int) {
        // Containers are reused across binds, so earlier ad views are destroyed before removal to
        // release their resources.
        for (i in 0 until viewBinding.root.childCount) {
            (viewBinding.root.getChildAt(i) as? AdManagerAdView)?.destroy()
        }
        viewBinding.root.removeAllViews()
        // A new view is created on every bind, using the unit id from string resources.
        val view  = AdManagerAdView(viewBinding.root.context).apply {
            setAdSizes(AdSize.MEDIUM_RECTANGLE)
            adUnitId = viewBinding.root.resources.getString(R.string.google_ads_unit_id)
        }
        viewBinding.root.addView(view)

        val request: AdRequest = AdRequest.Builder().build()
        view.loadAd(request)
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                view.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e("onAdFailedToLoad", adError.message)
                // GONE, not INVISIBLE, so a failed slot takes up no space in the list.
                view.visibility = View.GONE
            }
        }

    }

    /**
     * Returning true means Groupie sees no content change for a matching id, so it does not rebind
     * and does not request a new ad.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return true
    }
}
