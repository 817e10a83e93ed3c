/*
 * Hosts the favorites flow. In onCreate it builds its own Cicerone around a FlowRouter that wraps
 * the injected router. It gives that router and navigator holder to the FavoriteViewModel, which
 * is scoped to the activity. On first creation it opens the Favorites screen with the saved-search
 * arguments set by create. onExit leaves through the injected router, not through the flow's own
 * router.
 */
package tj.somon.somontj.ui.favorites

import android.os.Bundle

import androidx.fragment.app.activityViewModels

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.MvpView

import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.argument
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.favorites.viewmodel.FavoriteViewModel

@AndroidEntryPoint
class FavoriteFlowFragment : Hilt_FavoriteFlowFragment(), ViewModelContainer, MvpView {

    @Inject
    lateinit var router: Router

    /**
     * Scoped to the activity, so the view model outlives this fragment. Each onCreate overwrites
     * its router and navigatorHolder with fresh ones.
     */
    override val viewModel: FavoriteViewModel by activityViewModels()
    /**
     * Missing arguments fall back to false, -1 and SavedSearchModel.EMPTY.
     */
    private val savedSearch by argument(SHOW_SEARCH, false)
    private val savedSearchId by argument(SEARCH_ID, -1L)
    private val savedSearchModel by argument(
        SEARCH_MODEL,
        SavedSearchModel.EMPTY
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects fields in onAttach, so router is already set here. This wiring runs before
        // super.onCreate, so the navigator holders already exist when the base onCreate runs.
        Cicerone.create(FlowRouter(router)).run {
            viewModel.apply {
                router = this@run.router
                navigatorHolder = this@run.getNavigatorHolder()
            }
            navigatorHolder = getNavigatorHolder()
        }

        super.onCreate(savedInstanceState)

        // An empty child list means first creation. After recreation, the restored children are
        // kept. BackTo(null) returns to the root before Replace shows Favorites.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.applyCommands(
                arrayOf(
                    BackTo(null),
                    Replace(Screens.Favorites(savedSearch, savedSearchId, savedSearchModel))
                )
            )
        }
    }

    override fun onExit() {
        router.exit()
    }

    companion object {

        const val SHOW_SEARCH = "net.syverix.jacars.EXTRA_SHOW_SEARCH"
        const val SEARCH_ID = "net.syverix.jacars.EXTRA_SEARCH_ID"
        const val SEARCH_MODEL = "net.syverix.jacars.EXTRA_SEARCH_MODEL"

        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel,
        ) =
            FavoriteFlowFragment().apply {
                // create always writes all three keys, so the defaults above apply only when the
                // fragment is built some other way.
                arguments = Bundle()
                    .apply {
                        putBoolean(SHOW_SEARCH, savedSearch)
                        putLong(SEARCH_ID, savedSearchId)
                        putSerializable(SEARCH_MODEL, savedSearchModel)
                    }
            }
    }
}
