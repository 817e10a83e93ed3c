/*
 * Hosts a chain of child screens in R.id.container through a Cicerone navigator on the child
 * fragment manager. The navigator is attached to the injected holder only while resumed. Back
 * presses go to the current child when it listens for them. Leaving the chain calls onExit instead
 * of closing the activity.
 */
package tj.somon.somontj.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import net.syverix.jacars.R
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.aldenex.base.OnBackPressedListener

import javax.inject.Inject

import tj.somon.somontj.databinding.LayoutContainerBinding

abstract class FlowFragment : BaseFragment() {
    private var binding: LayoutContainerBinding? = null

    /**
     * Must be injected before onResume, or the lateinit access throws.
     */
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    protected val navigator: Navigator by lazy {
        // Built on first use in onResume, which needs an attached activity.
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {
            override fun activityBack() {
                onExit()
            }

            override fun setupFragmentTransaction(
                screen: FragmentScreen,
                fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?,
                nextFragment: Fragment
            ) {
                // Only reordering is set, so no transition animations are added.
                fragmentTransaction.setReorderingAllowed(true)
            }
        }
    }

    open fun onExit() {

    }

    private fun getCurrentFragment(): OnBackPressedListener? {
        // Null when the container is empty or its fragment does not handle back presses.
        return if (childFragmentManager.findFragmentById(R.id.container) != null
            && childFragmentManager.findFragmentById(R.id.container) is OnBackPressedListener)
                childFragmentManager.findFragmentById(R.id.container) as OnBackPressedListener
                else null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the binding is kept only to return its root.
        binding = LayoutContainerBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            currentFragment.onBackPressed()
        } else {
            // Reaches the empty BaseFragment default, so nothing happens.
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Navigation commands reach this navigator only while the fragment is resumed.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Detached before super.onPause, so no commands run against a pausing fragment.
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
