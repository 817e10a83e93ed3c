/*
 * Base for Compose screens driven by a BaseViewModel. The first onStart starts lifecycle-bound
 * collection of the view model's navigation, effect and state flows. Navigation commands go to
 * handleNavigation; effects and states both go to handleState. Every onStart also tells the first
 * OnBottomNavigationProvider among the activity's fragments whether to show the bar. The view is a
 * ComposeView that renders ScreenContent, which is empty unless a subclass overrides it.
 */
package com.aldenex.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.extensions.repeatableCollect

abstract class BaseComposeFragment<STATE : BaseState, out VM : BaseViewModel<*, *>> :
    Fragment(), OnBackPressedListener {

    protected abstract val viewModel: VM

    protected abstract fun handleState(state: STATE)

    protected open fun handleNavigation(navCommand: NavigationCommand) {
        // findNavController throws IllegalStateException when the fragment has no NavController,
        // and in that case the command is dropped.
        val navController = try {
            findNavController()
        } catch (e: IllegalStateException) {
            return
        }

        when (navCommand) {
            is NavigationCommand.To -> navController.navigate(navCommand.id, navCommand.bundle, navCommand.options)

            is NavigationCommand.Next -> navController.navigate(navCommand.directions)

            is NavigationCommand.Back -> {
                val entries = navController.currentBackStack.value
                // Only real destinations count, nested graphs are skipped
                val size = entries.count {
                    it.destination !is NavGraph
                }
                // Example: a stack of graph, home, details counts 2 and navigates up, while graph,
                // home counts 1 and calls onBackPressed instead of leaving the last screen.
                if (size <= 1) onBackPressed()
                else navController.navigateUp()
            }
        }
    }

    private fun collectActions() {

        repeatableCollect(
            this,
            Lifecycle.State.STARTED,
            viewModel.provideNavigation()
        ) {
            handleNavigation(it)
        }

        repeatableCollect(
            this,
            Lifecycle.State.STARTED,
            viewModel.provideEffect()
        ) {
            // Effects reach handleState as well, cast to the same STATE type as regular states.
            @Suppress("UNCHECKED_CAST")
            handleState(it as STATE)
        }

        repeatableCollect(
            this,
            Lifecycle.State.STARTED,
            viewModel.provideState()
        ) {
            @Suppress("UNCHECKED_CAST")
            handleState(it as STATE)
        }
    }

    @Composable
    protected open fun ScreenContent() {

    }


    @Deprecated("Deprecated in Java")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on each onCreateView, so the content is recomposed from
        // scratch whenever the view is recreated.
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    // repeatableCollect restarts its collectors on every start, so they are launched only once:
    // at the first start, not in onCreate, as a subclass may clear its view models after
    // super.onCreate (ListingMapboxFragment does).
    private var isCollecting = false

    override fun onStart() {
        super.onStart()
        if (!isCollecting) {
            isCollecting = true
            collectActions()
        }

        // The lookup repeats on every start, so returning to this screen reapplies its
        // isShowBottomNavigation; with no provider fragment, nothing happens.
        activity?.supportFragmentManager
            ?.fragments
            ?.find {
                it is OnBottomNavigationProvider
            }
            ?.let {
                (it as OnBottomNavigationProvider).showBottomNavigation(isShowBottomNavigation)
            }
    }

    /**
     * The default does nothing, so a Back command at the root destination has no effect unless a
     * subclass overrides this.
     */
    override fun onBackPressed() {}

    protected open val isShowBottomNavigation: Boolean = true

    protected fun hideKeyboard() {
        // The keyboard is hidden only if the input service is found and some view in the activity
        // holds focus; otherwise the call does nothing.
        val manager =
            context?.applicationContext?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (manager != null) {
            activity?.currentFocus?.let {
                manager.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }
}
