/*
 * Hosts one seller-card fragment for the seller id in the launching intent, and passes the
 * injected navigator's intent builders and authorization check through public methods. When
 * started with the new-launch flag, pressing back opens the app's launcher activity in a fresh
 * task instead of returning to the previous screen.
 */
package com.syverix.seller.card.internal.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.syverix.seller.card.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SellerCardActivity : Hilt_SellerCardActivity() {

    @Inject
    lateinit var navigator: SellerCardNavigator

    /**
     * Read lazily from the intent on first use; it is -1 when the extra is missing. NONE is enough
     * because it is first read from onCreate on the main thread.
     */
    private val sellerId by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(SELLER_ID_KEY, -1)
    }

    private val isNewLaunch by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(IS_NEW_LAUNCH_KEY, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_card_detail)

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, so replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SellerCardFragment.newInstance(sellerId))
                .commit()
        }

        // The callback is enabled only when isNewLaunch is true; otherwise the default back
        // handling applies. It is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(isNewLaunch) {
            override fun handleOnBackPressed() {
                // This is null when the package has no launcher activity, and then the activity
                // only finishes.
                val launchApp = packageManager.getLaunchIntentForPackage(packageName)
                launchApp?.apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    // NEW_TASK with CLEAR_TASK makes the launcher activity the root of a new task
                    // and clears the current one.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(this)
                }
                finish()
            }
        })
    }

    /**
     * The lateinit navigator is set only by injection, so these methods throw if called before it.
     */
    fun createAdvertDetailIntent(advertId: Int): Intent {
        return navigator.createAdvertDetailIntent(this, advertId)
    }

    fun createLoginIntent(): Intent {
        return navigator.createLoginIntent(this)
    }

    fun isUserAuthorized(): Boolean {
        return navigator.isUserAuthorized()
    }

    companion object {
        private const val SELLER_ID_KEY = "seller_id"
        private const val IS_NEW_LAUNCH_KEY = "is_new_launch"

        /**
         * The extra keys are private, so this is the only way to build an intent that the lazy
         * properties can read back.
         */
        fun newIntent(context: Context, sellerId: Int, isNewLaunch: Boolean): Intent {
            return Intent(context, SellerCardActivity::class.java).apply {
                putExtra(SELLER_ID_KEY, sellerId)
                putExtra(IS_NEW_LAUNCH_KEY, isNewLaunch)
            }
        }
    }
}
