/*
 * Base fragment that inflates a view binding with the constructor-supplied function, passes it to
 * the subclass, and routes the view model's navigation, effect and state flows into
 * handleNavigation and handleState. The binding exists only between onCreateView and
 * onDestroyView. On start it tells the main flow fragment whether to show the bottom navigation.
 * The push helpers delegate to the host activity's push processor.
 */
package tj.somon.somontj.ui.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.aldenex.base.BaseState
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import kotlinx.coroutines.launch
import tj.somon.somontj.AppActivity
import tj.somon.somontj.push.PushType
import tj.somon.somontj.ui.main.MainFlowFragment

abstract class BaseFragment<BINDING : ViewBinding, STATE : BaseState, VM : BaseViewModel<*, *>>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : Fragment() {

    private var _binding: BINDING? = null
    /**
     * Returns null once onDestroyView has cleared the binding, so code that runs after the view is
     * gone must check it.
     */
    protected val binding: BINDING? get() = _binding

    protected abstract fun handleState(state: STATE)
    protected abstract val viewModel: VM

    protected abstract fun initViews(binding: BINDING)

    protected open val isShowBottomNavigation: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the flows are collected, so views are set up before the first
        // state arrives.
        binding?.let { initViews(it) }
        collectActions()
    }

    override fun onStart() {
        super.onStart()
        //Show or hide the bottom navigation
        val activity = activity ?: return
        // Only the activity's top-level fragment manager is searched, so a MainFlowFragment nested
        // inside another fragment is not found and nothing is toggled.
        val fragments = activity.supportFragmentManager.fragments ?: return
        if (fragments.firstOrNull { it is MainFlowFragment } != null)
            (fragments.firstOrNull { it is MainFlowFragment } as MainFlowFragment)
                .showBottomNavigation( isShowBottomNavigation )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Each flow is collected while the fragment is at least STARTED
    @Suppress("UNCHECKED_CAST")
    private fun collectActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideNavigation().collect { action ->
                    handleNavigation(navCommand = action)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are cast unchecked to STATE, so an emitted value of another type throws
                // ClassCastException here.
                viewModel.provideEffect().collect { action ->
                    handleState(state = action as STATE)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideState().collect { action ->
                    handleState(state = action as STATE)
                }
            }
        }
    }

    private fun handleNavigation(navCommand: NavigationCommand) {
        val navController = try {
            findNavController()
        } catch (e: IllegalStateException) {
            // When the fragment has no NavController, the command is dropped.
            return
        }

        when (navCommand) {
            is NavigationCommand.To -> {
                navController.navigate(navCommand.id, navCommand.bundle, navCommand.options)
            }
            is NavigationCommand.Next -> {
                navController.navigate(navCommand.directions)
            }
            is NavigationCommand.Back -> {
                // Counts back-stack entries that are real destinations, leaving out graph entries.
                // For example, the stack [graph, home] gives 1, so Back goes to onBackPressed
                // instead of navigateUp.
                val size = navController
                    .currentBackStack
                    .value
                    .filterNot { it.destination is NavGraph }
                    .size
                if(size <= 1){
                    onBackPressed()
                }else{
                    navController.navigateUp()
                }
            }
        }
    }

    /**
     * Subclasses can override this to change what happens when Back is sent at the root
     * destination.
     */
    open fun onBackPressed() {
        activity?.onBackPressed()
    }

    protected fun isContainProxyType(proxyType: PushType): Boolean {
        // Returns false if the host is not AppActivity or has no push processor. requireActivity
        // throws if the fragment is detached.
        return (requireActivity() as? AppActivity)?.pushProcessor?.isContainProxyType(proxyType) ?: false
    }

    protected fun popPushProxyType(): PushType {
        // Falls back to PushType.None in the same cases.
        return (requireActivity() as? AppActivity)?.pushProcessor?.popPushProxyType() ?: PushType.None
    }
}
