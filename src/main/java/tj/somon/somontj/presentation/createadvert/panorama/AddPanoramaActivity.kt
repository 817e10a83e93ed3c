/*
 * Hosts the panorama navigation graph: inflates the layout, starts the graph with the launching
 * intent's extras as arguments, and ties the toolbar to its nav controller.
 */
package tj.somon.somontj.presentation.createadvert.panorama

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityAddPanoramaBinding
import tj.somon.somontj.ui.BaseActivity

class AddPanoramaActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            ActivityAddPanoramaBinding.inflate(layoutInflater)
        // Kept in the lateinit field, so reading that field before this assignment throws.
        this.binding = binding
        setContentView(binding.root)
        val navHostFragment: NavHostFragment =
            (this.supportFragmentManager.findFragmentById(R.id.navigationFragment)
                    as NavHostFragment)
        val navController = navHostFragment.navController
        // The intent extras become the start destination's arguments.
        navController.setGraph(R.navigation.panorama, intent.extras)
        binding.toolbar.setupWithNavController(
            navController,
            AppBarConfiguration.Builder(R.id.logInFragment)
                .setFallbackOnNavigateUpListener {
                    finish()
                    true
                }
                .build()
        )
    }

    companion object {

    }

    lateinit var binding: ActivityAddPanoramaBinding
}
