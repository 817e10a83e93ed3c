/*
 * Hosts the wallet top-up screen: it inflates a data-bound layout tied to a ProfileViewModel, logs
 * a screen-view event, and makes the toolbar its action bar. The toolbar's back arrow steps back
 * through the navigation host before closing the activity. Other code can change the toolbar text
 * through setToolbarTitle. Companion factories build launch intents that carry tariff, ad id and
 * slug extras.
 */
package tj.somon.somontj.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityPaymentBinding
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel

@AndroidEntryPoint
class NewPaymentActivity : Hilt_NewPaymentActivity() {
    @Inject
    lateinit var eventTracker: EventTracker

    private var binding: ActivityPaymentBinding? = null

    private val viewModel by viewModels<ProfileViewModel>()
    /**
     * This is lazy because the nav host view exists only after setContentView, so looking it up
     * earlier would throw.
     */
    private val navController by lazy { findNavController(R.id.nav_host_fragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = ActivityPaymentBinding.inflate(layoutInflater).apply {
            vm = viewModel
        }
        binding = inflated

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        inflated.lifecycleOwner = this
        setContentView(inflated.root)

        // There is no savedInstanceState check, so a recreation such as a rotation logs the event
        // again.
        eventTracker.logEvent(Event.WalletTopupScreenView, AnalyticsType.DEFAULT)

        setSupportActionBar(binding?.toolbar)

        // Navigate back inside the nav graph, or close the screen at its start
        binding?.toolbar?.setNavigationOnClickListener {
            if (!navController.popBackStack()) {
                finish()
            }
        }
    }

    fun setToolbarTitle(title: String, subTitle: String? = null) {
        binding?.toolbar?.title = title
        // A null subtitle leaves the previous subtitle showing; it does not clear it.
        subTitle?.let { binding?.toolbar?.subtitle = it }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, NewPaymentActivity::class.java)

        fun getIntent(context: Context, price: String): Intent =
            Intent(context, NewPaymentActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_TARIFF", price)
            }

        /**
         * A null price or slug is still written, as a null extra under its key.
         */
        fun getIntent(context: Context?, advertId: Int, price: String?, slug: String?): Intent =
            Intent(context, NewPaymentActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                putExtra("net.syverix.jacars.EXTRA_TARIFF", price)
                putExtra("net.syverix.jacars.SLUG", slug)
            }
    }
}
