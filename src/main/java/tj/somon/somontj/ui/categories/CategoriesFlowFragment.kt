/*
 * Hosts the categories flow inside its own child navigation stack. Each time updateRouter runs, it
 * builds a fresh Cicerone around the injected outer router and shares the new router and navigator
 * holder with the activity-scoped view model, so the view model and this fragment always use the
 * same holder. Search results come back through handleSearchResult and are shown inside this
 * stack.
 */
package tj.somon.somontj.ui.categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.MvpView
import tj.somon.somontj.Screens
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.filter.AdFilter

@AndroidEntryPoint
class CategoriesFlowFragment : Hilt_CategoriesFlowFragment(), ViewModelContainer, MvpView, OnSearchResultListener {

    @Inject lateinit var router: Router

    override val viewModel: CategoriesViewModel by activityViewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before super.onCreate so the holder is already set when the base class's onCreate
		// runs.
		updateRouter()
		super.onCreate(savedInstanceState)

		// Only a first creation has no children; a restored fragment keeps its stack instead of
		// being reset to Home.
		if (childFragmentManager.fragments.isEmpty()) {
			navigator.applyCommands(arrayOf(BackTo(null), Replace(Screens.Home)))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		updateRouter()
    }

	private fun updateRouter() {
		val cicerone = Cicerone.create(FlowRouter(router))

		viewModel.router = cicerone.router
		viewModel.navigatorHolder = cicerone.getNavigatorHolder()
    	navigatorHolder = cicerone.getNavigatorHolder()
	}

	override fun onExit() {
		router.exit()
	}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        childFragmentManager.fragments.forEach {
            it.userVisibleHint = isVisibleToUser
        }
    }

    /**
     * Going back to Home first keeps repeated searches from stacking listing screens on top of
     * each other.
     */
    override fun handleSearchResult(adFilter: AdFilter) {
		navigator.applyCommands(
			arrayOf(
				BackTo(Screens.Home),
				Forward(Screens.FilteredListing(adFilter))
			)
		)
	}
}
