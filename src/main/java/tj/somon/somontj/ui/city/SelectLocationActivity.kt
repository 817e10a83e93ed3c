/*
 * Hosts the location filter navigation flow in single-selection mode. onCreate inflates the graph
 * in code, sets its start screen and passes it a bundle. That bundle holds the caller's extras
 * plus a fixed selection mode and meta value. getStartIntent builds the launching intent with the
 * rubric id and the packed filter table.
 */
package tj.somon.somontj.ui.city

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.syverix.presentation.locationfilter.LocationFilterInfo
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.locationfilter.SelectionMode
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityLocationFilterBinding
import tj.somon.somontj.ui.BaseActivity

class SelectLocationActivity : BaseActivity() {

    /**
     * The binding is nullable so onDestroy can release it along with its views.
     */
    private var binding: ActivityLocationFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityLocationFilterBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        with(navController) {
            val navGraph = navInflater.inflate(R.navigation.location_filter)
            // The start destination is set here in code, not read from the graph resource.
            navGraph.setStartDestination(R.id.locationFilterFragment)
            val bundle = Bundle().apply {
                putAll(intent.extras)
                // These keys are written after putAll, so they replace any same keys that came
                // with the intent.
                putSerializable(".select_mode", SelectionMode.SINGLE)
                putSerializable(".meta", "send_advert")
            }
            // The bundle becomes the start destination's arguments.
            setGraph(navGraph, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * JvmOverloads lets Java callers leave out the rubric id and the filter table.
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(
            context: Context,
            rubricId: Int? = null,
            filtersTable: LocationFilterTable = LocationFilterTable()
        )
            : Intent = Intent(context, SelectLocationActivity::class.java).apply {
            // CLEAR_TOP means that if this activity is already in the task, the activities above
            // it are removed.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // With the default null, the extra is still written, holding a null value.
            putExtra(".rubricId", rubricId)
            putExtras(
                LocationFilterInfo(
                    filtersTable = filtersTable
                ).toBundle()
            )
        }
    }
}
