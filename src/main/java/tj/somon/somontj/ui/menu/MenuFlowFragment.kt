/*
 * Hosts the menu section's nested navigation graph in profileNavHostFragment and drives one shared
 * toolbar from it. onCreateView binds the layout to the activity-scoped ProfileViewModel.
 * onViewCreated installs the toolbar as the action bar, then restyles it on every destination
 * change. Back presses go first to a home-evaluation nav host found anywhere below this fragment,
 * then to the current child screen, then to the nested back stack, and finish the activity when
 * nothing pops. The binding is held only between onCreateView and onDestroyView.
 */
package tj.somon.somontj.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.aldenex.base.OnBackPressedListener
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentProfileBinding
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel

class MenuFlowFragment : BaseFragment() {

    private var binding: FragmentProfileBinding? = null

    /**
     * Scoped to the activity, so other fragments that ask for ProfileViewModel through
     * activityViewModels get this same instance.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentProfileBinding.inflate(inflater).also {
        it.vm = viewModel
        binding = it
        // Tied to the view's lifecycle, not the fragment's, so binding observers stop when the
        // view is destroyed while the fragment itself stays alive.
        binding?.lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Before the listener, which at once sets the shown screen's navigation listener and title (a restored
        // screen's too), so that AppCompat's own listener doesn't replace it. The bar's title, once set through
        // it, is no longer replaced by the activity's, which AppCompat hands the bar after a recreate.
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding?.toolbar)
            supportActionBar?.title = title
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding?.appBarLayout?.setExpanded(true, true)
            when (destination.id) {
                R.id.homeEvaluationReportFragment,
                R.id.kmpSellerCabinetFragment,
                R.id.sellerCardFragment -> {
                    binding?.toolbar?.isVisible = false
                }

                R.id.menuFragment -> {
                    // INVISIBLE keeps the toolbar's space in the layout, unlike the GONE that
                    // isVisible = false sets in the case above.
                    binding?.toolbar?.visibility = View.INVISIBLE
                    binding?.toolbar?.navigationIcon = null
                }

                else -> {
                    binding?.toolbar?.apply {
                        isVisible = true
                        // A destination with no label keeps whatever title the bar showed last.
                        if (!destination.label.isNullOrEmpty()) {
                            title = destination.label
                        }
                        setNavigationIcon(R.drawable.ic_arrow_back_short)
                        setNavigationOnClickListener { navController.navigateUp() }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // If a home-evaluation nav host exists and pops a screen, the press ends here; otherwise
        // the profile nav host's current screen handles it.
        if (!onBackPressedOnHomeEvaluation()) {
            val navHostFragment =
                childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as NavHostFragment
            val primaryNavigationFragment =
                navHostFragment.childFragmentManager.primaryNavigationFragment

            if (primaryNavigationFragment is OnBackPressedListener) {
                primaryNavigationFragment.onBackPressed()
            } else if (!navHostFragment.navController.popBackStack()) {
                requireActivity().finish()
            }
        }
    }

    private fun onBackPressedOnHomeEvaluation(): Boolean {
        // Searched through the whole child-fragment tree, since findFragmentById looks only at one
        // manager's own fragments.
        val homeEvalModuleNavigator = (findFragmentByIdRecursively(
            this,
            R.id.homeEvaluationNavHostFragment
        ) as? NavHostFragment)?.navController
        if (homeEvalModuleNavigator != null) {
            // True only when a destination was actually popped, which tells onBackPressed that the
            // press was handled.
            return homeEvalModuleNavigator.popBackStack()
        }
        return false
    }

    /**
     * Depth-first search: it checks the parent's direct children by id first, then descends into
     * each child in list order and returns the first match, or null if no fragment in the subtree
     * has that id.
     */
    private fun findFragmentByIdRecursively(parent: Fragment, id: Int): Fragment? {
        parent.childFragmentManager.findFragmentById(id)?.let {
            return it
        }

        parent.childFragmentManager.fragments.forEach {
            findFragmentByIdRecursively(it, id)?.let { return it }
        }

        return null
    }
}
