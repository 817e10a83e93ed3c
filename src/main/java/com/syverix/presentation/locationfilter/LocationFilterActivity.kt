/*
 * Hosts the location filter navigation graph. onCreate inflates the layout, loads the
 * location_filter graph, starts it at locationFilterFragment and passes the launching intent's
 * extras to that fragment as its arguments. getStartIntent builds such an intent with multiple
 * selection mode, the filter table bundle and an optional category.
 */
package com.syverix.presentation.locationfilter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ActivityLocationFilterBinding
import tj.somon.somontj.ui.BaseActivity

class LocationFilterActivity : BaseActivity() {

    /**
     * Nullable so that onDestroy can release the view hierarchy; it is set only between onCreate
     * and onDestroy.
     */
    private var binding: ActivityLocationFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationFilterBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController
        val navGraph =
            navController.navInflater.inflate(R.navigation.location_filter)
        navGraph.setStartDestination(R.id.locationFilterFragment)
        val startDestinationArgs: Bundle = Bundle()
        startDestinationArgs.putAll(intent.extras)
        navController.setGraph(navGraph, startDestinationArgs)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    companion object {
        fun getStartIntent(
            context: Context,
            filtersTable: LocationFilterTable = LocationFilterTable(),
            category: Int = 0
        ): Intent {
            return Intent(context, LocationFilterActivity::class.java).apply {
                // If this activity is already in the task, the activities above it are cleared
                // instead of stacking a new instance.
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(".select_mode", SelectionMode.MULTIPLE)
                putExtras(LocationFilterInfo(filtersTable = filtersTable).toBundle())
                // A category of 0 or less adds no .rubricId extra, so the default of 0 means no
                // category.
                if (category > 0) {
                    putExtra(".rubricId", category)
                }
            }
        }
    }
}
