/*
 * Hosts a nested navigation graph for the home valuation steps and picks its start step from the
 * kind of HomeEvaluationScreenArgs it was opened with. The ScreenInfo comes from the nav args or
 * from the bundle set by newInstance. onViewCreated inflates the graph, sets its start
 * destination, then installs it with the step arguments. The back press leaves the whole flow, and
 * each step finds this host through valuationFlow.
 */
package com.syverix.home_evaluation.flow.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.aldenex.DomainModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentHomeEvaluationFlowBinding
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

@AndroidEntryPoint
class HomeEvaluationFlowFragment : Hilt_HomeEvaluationFlowFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var binding: FragmentHomeEvaluationFlowBinding? = null

    /**
     * Scoped to the activity; only its router is used, to exit when this flow is not nested in a
     * NavHostFragment.
     */
    private val routerViewModel: CategoriesViewModel by activityViewModels()
    /**
     * Finds the child host inside the inflated layout, so it must first be read after
     * onCreateView; NONE assumes main-thread access only.
     */
    private val navHostFragment: NavHostFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.homeEvaluationNavHostFragment) as NavHostFragment
    }

    private val navArgs: HomeEvaluationFlowFragmentArgs by navArgs()

    // Falls back to the bundle written by newInstance when the nav args carry no ScreenInfo.
    val args: ScreenInfo by lazy {
        // If neither source holds a ScreenInfo, requireNotNull throws. The bundle is looked up by
        // ScreenInfo's class name.
        navArgs.args ?: requireNotNull(arguments?.let { BundleCompat.getParcelable(it, ScreenInfo::class.java.name, ScreenInfo::class.java) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHomeEvaluationFlowBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtype decides the first screen; for example, a Report argument starts the graph at
        // R.id.report, so earlier steps are not on the back stack.
        val graph = navHostFragment.navController.navInflater
            .inflate(R.navigation.home_evaluation)
            .also { graph ->
                when (args.args) {
                    is HomeEvaluationScreenArgs.Features -> {
                        graph.setStartDestination(R.id.features)
                    }

                    is HomeEvaluationScreenArgs.Question -> {
                        graph.setStartDestination(R.id.question)
                    }

                    is HomeEvaluationScreenArgs.Report -> {
                        graph.setStartDestination(R.id.report)
                    }

                    is HomeEvaluationScreenArgs.UserInfo -> {
                        graph.setStartDestination(R.id.userInfo)
                    }
                }


            }
        // The start destination is set before the graph is handed to the controller; the bundle
        // becomes the start step's arguments.
        navHostFragment.navController.setGraph(graph, args.args.toBundle())
    }

    override fun onBackPressed() {
        // super runs first, then the whole flow is left where it was opened: the menu's graph
        // pops it (it is a destination there), the home tab's router exits it.
        super.onBackPressed()
        (parentFragment as? NavHostFragment)?.navController?.popBackStack() ?: routerViewModel.router.exit()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @Parcelize
    class ScreenInfo(val args: HomeEvaluationScreenArgs) : DomainModel
    companion object {
        /**
         * Used when the fragment is created outside the navigation graph; args then falls back to
         * this bundle.
         */
        fun newInstance(args: HomeEvaluationScreenArgs): HomeEvaluationFlowFragment {
            return HomeEvaluationFlowFragment().apply {
                arguments = ScreenInfo(args).toBundle()
            }
        }
    }

}

/** The valuation's flow that a step stands in (a step's parent is the flow's graph host). */
internal val Fragment.valuationFlow: HomeEvaluationFlowFragment
    get() = requireParentFragment().requireParentFragment() as HomeEvaluationFlowFragment
