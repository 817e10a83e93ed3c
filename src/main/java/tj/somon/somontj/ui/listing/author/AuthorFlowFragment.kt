/*
 * Hosts a nested navigation flow for author screens inside the app's main navigation. In onCreate,
 * the injected outer router is wrapped in a FlowRouter, and a local Cicerone is built from it.
 * That Cicerone's router and navigator holder are shared with the activity-scoped view model and
 * this fragment.
 */
package tj.somon.somontj.ui.listing.author

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import moxy.MvpView
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import tj.somon.somontj.Application
import tj.somon.somontj.Screens
import tj.somon.somontj.extension.argument
import tj.somon.somontj.extension.setLaunchScreen
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.global.FlowFragment
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel

class AuthorFlowFragment : FlowFragment(), MvpView {

    /**
     * Activity scope means each new instance of this fragment overwrites the router and holder
     * left by a previous one.
     */
    private val viewModel by activityViewModels<AuthorViewModel>()
    @Inject lateinit var router: Router

    /**
     * Read from the Parcelable that create stores under EXTRA_AUTHOR_DATA.
     */
    private val authorData: AuthorData by argument<AuthorData>(EXTRA_AUTHOR_DATA)

    companion object {
        private const val EXTRA_AUTHOR_DATA = "net.syverix.jacars.EXTRA_AUTHOR_DATA"

        fun create(authorData: AuthorData): AuthorFlowFragment = AuthorFlowFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_AUTHOR_DATA, authorData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the Cicerone setup below, because reading the lateinit router earlier
        // throws.
        Application.instance.componentHolder.appComponent.inject(this)
        val cicerone = Cicerone.create(FlowRouter(router))
        viewModel.router = cicerone.router
        viewModel.navigatorHolder = cicerone.getNavigatorHolder()
        navigatorHolder = cicerone.getNavigatorHolder()
        super.onCreate(savedInstanceState)
        // Child fragments already exist after recreation, so the launch screen is only set on
        // first creation.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setLaunchScreen(Screens.Author(authorData))
        }
    }

    /**
     * Uses the outer router, so exiting leaves the whole author flow rather than one inner screen.
     */
    override fun onExit() {
        router.exit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
