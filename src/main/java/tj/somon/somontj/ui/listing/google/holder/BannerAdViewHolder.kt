package tj.somon.somontj.ui.listing.google.holder

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerAdViewHolder protected constructor() : RecyclerView.ViewHolder(null) {

     /**
      * Only this class can assign it; reading it before assignment throws.
      */
     lateinit var adView: AdManagerAdView
        private set
}
