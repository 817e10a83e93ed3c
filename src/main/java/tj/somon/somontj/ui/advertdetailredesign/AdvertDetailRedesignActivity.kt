/*
 * Hosts the redesigned advert detail screen. onCreate reads the advert id, preview flag and
 * experiment type from the launching intent and puts an AdvertDetailRedesignFragment built from
 * them into the container. createIntent writes the id, origin flag and experiment type under the
 * same keys. A back callback either returns to the main AppActivity, when the screen was opened
 * from a push or deeplink, or falls through to normal back handling.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import net.syverix.jacars.R
import tj.somon.somontj.AppActivity

@AndroidEntryPoint
class AdvertDetailRedesignActivity : Hilt_AdvertDetailRedesignActivity() {

    /**
     * Read only inside the back callback, which runs on the main thread, so no synchronization is
     * used.
     */
    private val fromPushOrDeeplink: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("from_push_or_deeplink", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advert_detail_redesign)

        // Falls back to -1 when the extra is absent; isPreview likewise falls back to false.
        val advertId = intent.getIntExtra("extra_advert_id", -1)
        val isPreview = intent.getBooleanExtra("isPreview", false)
        val experimentType = intent.getStringExtra("extra_experiment_type")

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    AdvertDetailRedesignFragment.newInstance(
                        advertId,
                        isPreview,
                        experimentType
                    )
                )
                .commit()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (fromPushOrDeeplink) {
                    // Opened from a push or deeplink: go back to the main screen instead of leaving the app
                    startActivity(
                        AppActivity.startIntent(this@AdvertDetailRedesignActivity)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                            )
                    )
                    // Closes this screen so it does not remain beneath the relaunched main screen.
                    finish()
                } else {
                    // Disables this callback before re-dispatching; otherwise the dispatcher would
                    // call it again instead of the next handler or the default finish.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    companion object {
        fun createIntent(
            context: Context,
            advertId: Int,
            fromPushOrDeeplink: Boolean,
            experimentType: AdvertDetailRemoteConfigType
        ): Intent {
            return Intent(context, AdvertDetailRedesignActivity::class.java).apply {
                putExtra("extra_advert_id", advertId)
                putExtra("from_push_or_deeplink", fromPushOrDeeplink)
                // Stores the type string, read back in onCreate via getStringExtra.
                putExtra("extra_experiment_type", experimentType.type)
            }
        }
    }
}
