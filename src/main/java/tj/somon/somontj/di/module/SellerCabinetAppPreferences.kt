/*
 * Saves whether the seller cabinet info banner was dismissed in a private SharedPreferences file,
 * so the flag survives restarts.
 */
package tj.somon.somontj.di.module

import android.content.Context
import androidx.core.content.edit
import com.syverix.sellercabinet.domain.repository.AppPreferences
import javax.inject.Inject

/**
 * App-layer implementation of [AppPreferences].
 * Stores the info banner dismissed flag in shared preferences.
 */
class SellerCabinetAppPreferences @Inject constructor(
    context: Context,
) : AppPreferences {

    private val prefs = context.getSharedPreferences("seller_cabinet_prefs", Context.MODE_PRIVATE)

    /**
     * Returns false when the key was never written.
     */
    override fun isInfoBannerDismissed(): Boolean =
        prefs.getBoolean("info_banner_dismissed", false)

    /**
     * edit { } applies asynchronously by default, so the disk write may still be pending after
     * this returns.
     */
    override fun setInfoBannerDismissed(dismissed: Boolean) =
        prefs.edit { putBoolean("info_banner_dismissed", dismissed) }
}
