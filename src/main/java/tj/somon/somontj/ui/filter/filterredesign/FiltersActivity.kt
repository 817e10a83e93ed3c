/*
 * Hosts the redesigned filter flow. onCreate takes the AdFilter from the launching intent,
 * inflates the filters navigation graph and gives the same filter to its start destination as an
 * argument. createIntent builds the intent that onCreate expects, and every step uses the same
 * extra key.
 */
package tj.somon.somontj.ui.filter.filterredesign

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import net.syverix.jacars.R
import tj.somon.somontj.ui.filter.AdFilter

@AndroidEntryPoint
class FiltersActivity : Hilt_FiltersActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars, so the layouts inside must apply insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Throws IllegalArgumentException when the extra is absent, so the activity must be
        // started through createIntent or an intent carrying the same extra.
        val adFilter = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra("net.syverix.jacars.EXTRA_AD_FILTER", AdFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<AdFilter>("net.syverix.jacars.EXTRA_AD_FILTER")
            },
        )

        setContentView(R.layout.activity_filter_redesign)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        val graph = navController.navInflater.inflate(R.navigation.filters)
        val startBundle = Bundle().apply {
            putParcelable("net.syverix.jacars.EXTRA_AD_FILTER", adFilter)
        }
        navController.setGraph(graph, startBundle)
    }

    companion object {
        fun createIntent(context: Context, adFilter: AdFilter): Intent {
            return Intent(context, FiltersActivity::class.java)
                .putExtra("net.syverix.jacars.EXTRA_AD_FILTER", adFilter)
        }
    }
}
