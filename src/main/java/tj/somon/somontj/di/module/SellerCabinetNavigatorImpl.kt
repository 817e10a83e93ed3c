/*
 * Carries out seller cabinet navigation on the hosting Activity, which must be a
 * ComponentActivity. Back pops the profile NavController, ad details open PersonalAdvertActivity
 * through a result launcher, and wallet requests start NewPaymentActivity. The details screen's
 * result feeds adChanged, which emits the ad id when that screen reports changed data.
 */
package tj.somon.somontj.di.module

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.findNavController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import net.syverix.jacars.R
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

/**
 * App-layer implementation of [SellerCabinetNavigator].
 * Bridges seller cabinet navigation callbacks to legacy Activity navigation.
 */
class SellerCabinetNavigatorImpl @Inject constructor(
    private val activity: Activity,
) : SellerCabinetNavigator {

    /**
     * With no replay and one extra buffer slot, tryEmit never suspends. An id emitted while nobody
     * collects is dropped, not held.
     */
    private val _adChanged = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val adChanged: Flow<Long> = _adChanged.asSharedFlow()

    /**
     * Registers for results from ad details screen.
     * When the ad data has changed, emits the ad ID to refresh the list.
     */
    private val adDetailsLauncher: ActivityResultLauncher<Intent> =
        (activity as ComponentActivity).activityResultRegistry.register(
            key = "seller_cabinet_ad_details",
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Example: RESULT_OK with extra_data_changed true and item id 42 emits 42L. A
                // missing id extra reads as -1 and emits nothing.
                val data = result.data
                val dataChanged = data?.getBooleanExtra("extra_data_changed", false) == true
                if (dataChanged) {
                    val adId = data?.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)?.toLong() ?: -1L
                    if (adId != -1L) {
                        _adChanged.tryEmit(adId)
                    }
                }
            }
        }

    override fun navigateBack() {
        // The activity must host profileNavHostFragment, or findNavController throws.
        activity.findNavController(R.id.profileNavHostFragment).popBackStack()
    }

    override fun openAdDetails(adId: Long) {
        // The Long id is narrowed with toInt(), so ids must fit in an Int to reach the screen
        // intact.
        adDetailsLauncher.launch(PersonalAdvertActivity.getStartIntent(activity, adId.toInt()))
    }

    override fun openWallet(topUpAmount: String?) {
        // A null amount opens the plain wallet intent. Any non-null amount, even an empty one, is
        // passed on.
        val intent = if (topUpAmount != null) {
            NewPaymentActivity.getIntent(activity, topUpAmount)
        } else {
            NewPaymentActivity.getIntent(activity)
        }
        activity.startActivity(intent)
    }
}
