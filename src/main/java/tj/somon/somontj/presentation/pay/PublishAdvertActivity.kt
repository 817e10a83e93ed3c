/*
 * Hosts the advert publish flow in one fragment container. onCreate reads the advert id, open
 * source and payment analytics from the intent extras and asks the Cicerone router to open the
 * publish screen with them. The injected navigator holder gets the navigator only between
 * onResumeFragments and onPause, so router commands reach fragments only while the activity is
 * resumed. createIntent writes the extra keys that the delegated properties read. Back press pops
 * inner screens first, then either closes the activity or, for push and deeplink opens, closes it
 * and starts the main activity.
 */
package tj.somon.somontj.presentation.pay

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Screens
import tj.somon.somontj.extension.extra

@AndroidEntryPoint
class PublishAdvertActivity : Hilt_PublishAdvertActivity() {

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    /**
     * These keys match the ones createIntent puts, and onBackPressed reads the open-source key
     * again directly from the intent.
     */
    private val advertId: Int by extra("net.syverix.jacars.EXTRA_AD_ITEM_ID")
    private val screenOpenSource: PublishScreenOpenSource by extra("net.syverix.jacars.EXTRA_AD_AFTER_CREATING")
    private val paymentAnalyticsData: PaymentAnalyticsData by extra("net.syverix.jacars.EXTRA_PAYMENT_ANALYTICS")

    /**
     * Built at construction and bound to R.id.container, which must exist in the layout that
     * onCreate sets.
     */
    private var navigator = AppNavigator(this, R.id.container, supportFragmentManager)

    override fun onBackPressed() {
        // Android 13 and up use the typed getSerializable and older versions use an unchecked
        // lookup with a safe cast, so a missing or mistyped extra yields null and falls through to
        // plain finish.
        val screenOpenSource = intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "net.syverix.jacars.EXTRA_AD_AFTER_CREATING", PublishScreenOpenSource::class.java
                )
            } else {
                it.getSerializable("net.syverix.jacars.EXTRA_AD_AFTER_CREATING") as? PublishScreenOpenSource
            }
        }

        when {
            // If more than one entry is on the back stack, only the top screen is removed and the
            // activity stays open.
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
            // Opened from a push or a deeplink: return to the main screen instead of just closing
            screenOpenSource == PublishScreenOpenSource.PUSH || screenOpenSource == PublishScreenOpenSource.DEEPLINK -> {
                // Finishing first and then starting the main activity replaces this task's screen
                // rather than revealing whatever was below it.
                finish()
                startActivity(AppActivity.startIntent(this))
            }
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_advert_redesign)

        // Runs on every onCreate, and the container has to be set as content before this call.
        router.navigateTo(
            Screens.PublishAdvertScreen(
                advertId = advertId,
                screenOpenSource = screenOpenSource,
                paymentAnalyticsData = paymentAnalyticsData
            )
        )
    }

    override fun onPause() {
        // The navigator is detached before super.onPause, so commands issued while paused are not
        // applied to the fragment manager.
        navigationHolder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached after fragments resume, which lets the router apply commands from onCreate only
        // once transactions are allowed.
        navigationHolder.setNavigator(navigator)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            adId: Int,
            screenOpenSource: PublishScreenOpenSource = PublishScreenOpenSource.DETAIL_AD,
            paymentAnalyticsData: PaymentAnalyticsData = PaymentAnalyticsData(),
            fromPushOrDeeplink: String = ""
        ): Intent {
            // Java callers get the defaults through JvmOverloads, so a plain call yields DETAIL_AD
            // and empty analytics data.
            return Intent(context, PublishAdvertActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", adId)
                putExtra("net.syverix.jacars.EXTRA_AD_AFTER_CREATING", screenOpenSource)
                putExtra("net.syverix.jacars.EXTRA_PAYMENT_ANALYTICS", paymentAnalyticsData)
                putExtra("extra_from_push_key", fromPushOrDeeplink)
            }
        }
    }
}
