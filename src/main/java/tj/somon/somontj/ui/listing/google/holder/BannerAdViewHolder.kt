/*
 * Holds a RecyclerView item whose container gets one medium-rectangle Ad Manager banner when the
 * holder is created.
 */
package tj.somon.somontj.ui.listing.google.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import net.syverix.jacars.R

class BannerAdViewHolder protected constructor(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {

     /**
      * It can only be set from inside the holder and is assigned once, in init.
      */
     lateinit var adView: AdManagerAdView
        private set

    init {
        adView = AdManagerAdView(itemView.context).apply {
            setAdSizes(AdSize.MEDIUM_RECTANGLE)
            adUnitId = itemView.resources.getString(R.string.google_ads_unit_id)
        }
        // The banner is added to the root ViewGroup that was passed to the constructor.
        itemView.addView(adView)
    }
}
