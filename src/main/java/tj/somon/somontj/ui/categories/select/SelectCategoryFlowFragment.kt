/*
 * Hosts a nested navigation flow for choosing a category, reading three boolean options from its
 * arguments. In onCreate it builds a Cicerone over a FlowRouter wrapping the injected router and
 * stores that Cicerone's router and navigator holder in both the activity-scoped
 * CategoriesViewModel and the fragment. It then opens the SelectCategory screen with those
 * options. create writes the argument keys that the delegates read, and onExit leaves through the
 * outer router.
 */
package tj.somon.somontj.ui.categories.select

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.MvpView
import tj.somon.somontj.Screens
import tj.somon.somontj.extension.argument
import tj.somon.somontj.extension.setLaunchScreen
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

@AndroidEntryPoint
class SelectCategoryFlowFragment : Hilt_SelectCategoryFlowFragment(), MvpView {

    @Inject
    lateinit var router: Router

    private val viewModel by activityViewModels<CategoriesViewModel>()

    /**
     * Keys must match those written in create; an absent key yields false.
     */
    private val showEmptyCategory: Boolean by argument("net.syverix.jacars.EXTRA_SHOW_EMPTY", false)
    private val showAllCategory: Boolean by argument("net.syverix.jacars.EXTRA_SHOW_ALL_CATEGORY", false)
    private val isCheckPermissions: Boolean by argument("net.syverix.jacars.EXTRA_IS_CHECK_PERMISSIONS", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flow gets its own Cicerone, routed through the parent router
        Cicerone.create(FlowRouter(router)).let {
            // The ViewModel is activity-scoped, so it outlives this fragment, and each onCreate
            // overwrites its router and holder with a fresh Cicerone.
            viewModel.router = it.router
            viewModel.navigatorHolder = it.getNavigatorHolder()
            navigatorHolder = it.getNavigatorHolder()
        }

        super.onCreate(savedInstanceState)
        // After recreation the restored child fragments make this list non-empty, so the launch
        // screen is not pushed a second time.
        if (childFragmentManager.fragments.isEmpty()) navigator.setLaunchScreen(
            Screens.SelectCategory(
                -1,
                showEmptyCategory,
                showAllCategory,
                isCheckPermissions
            )
        )
    }

    override fun onExit() {
        // Exits through the injected outer router, leaving the whole flow rather than one inner
        // screen.
        router.exit()
    }

    companion object {
        fun create(
            showEmptyCategory: Boolean,
            showAllCategory: Boolean,
            isCheckPermissions: Boolean
        ): SelectCategoryFlowFragment {
            return SelectCategoryFlowFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("net.syverix.jacars.EXTRA_SHOW_EMPTY", showEmptyCategory)
                    putBoolean("net.syverix.jacars.EXTRA_SHOW_ALL_CATEGORY", showAllCategory)
                    putBoolean("net.syverix.jacars.EXTRA_IS_CHECK_PERMISSIONS", isCheckPermissions)
                }
            }
        }
    }
}
