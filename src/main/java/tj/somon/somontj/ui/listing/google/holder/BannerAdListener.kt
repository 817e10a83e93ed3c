/*
 * Shows the holder's banner view when an ad loads and removes it from the layout with GONE when
 * loading fails.
 */
package tj.somon.somontj.ui.listing.google.holder

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(private val holder: BannerAdViewHolder) : AdListener() {

    override fun onAdLoaded() {
        holder.adView.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        holder.adView.visibility = View.GONE
    }

}
