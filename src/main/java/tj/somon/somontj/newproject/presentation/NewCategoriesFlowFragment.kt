/*
 * Hosts the new-categories navigation graph inside its own child NavHostFragment and picks the
 * graph's start screen from the arguments packed by newInstance. onViewCreated reads the
 * ScreenInfo back out of those arguments, chooses the start destination from its type and installs
 * the graph. Back presses first pop the inner stack, and only when nothing is left do they ask the
 * nearest ancestor's router to exit the whole flow.
 */
package tj.somon.somontj.newproject.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.syverix.domain.newbuilding.NewBuilding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentNewCategoriesFlowBinding
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.base.ViewModelContainer

@AndroidEntryPoint
class NewCategoriesFlowFragment: Hilt_NewCategoriesFlowFragment() {

    companion object {
        /**
         * The ScreenInfo goes into the fragment arguments, and onViewCreated later reads it back
         * under the key ScreenInfo::class.java.name.
         */
        fun newInstance(type: NewCategoriesStartType, rubrics: List<LiteCategory>, isShowNewBuildingCategory: Boolean): NewCategoriesFlowFragment {
            return NewCategoriesFlowFragment().apply {
                arguments = ScreenInfo(
                    isShowNewBuildingCategory,
                    rubrics,
                    type
                ).toBundle()
            }
        }
    }
    private var binding: FragmentNewCategoriesFlowBinding? = null

    /**
     * Walks outward through parentFragment links and takes the router of the first ancestor that
     * is a ViewModelContainer. The result is cached, including null when no ancestor qualifies,
     * and in that case back at the root of the flow does nothing.
     */
    private val parentRouter: FlowRouter? by lazy {
        generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<ViewModelContainer>()
            .firstOrNull()
            ?.viewModel
            ?.router
    }

    /**
     * This only resolves after onCreateView has inflated the layout. If the container is missing,
     * the cast throws.
     */
    private val navHostFragment: NavHostFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.newCategoriesNavHostFragment) as NavHostFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val newCategoriesGraph = navHostFragment.navController.navInflater.inflate(R.navigation.new_categories)
        // This local shadows the fragment's arguments so the card branch can replace what is
        // handed to the graph. The other branches pass the original bundle through unchanged.
        var arguments: Bundle? = arguments
        // API 33 added the typed getParcelable. Older releases need the deprecated untyped call
        // plus a cast.
        val screenInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ScreenInfo::class.java.name) as ScreenInfo?
        }
        // Throws IllegalArgumentException if the fragment was not created with a ScreenInfo.
        when (val type = requireNotNull(screenInfo).type) {
            is NewCategoriesStartType.NewBuildingCard -> {
                newCategoriesGraph.setStartDestination(R.id.newBuildingCard)
                // For example, NewBuildingCard("abc") starts at newBuildingCard with
                // NewBuilding.DEFAULT copied with slug "abc". This bundle replaces the ScreenInfo
                // bundle entirely.
                arguments = NewBuildingsFlowArgs(
                    newBuilding = NewBuilding.DEFAULT.copy(
                        slug = type.slug
                    ),
                    slug = type.slug
                ).toBundle()
            }
            NewCategoriesStartType.NewBuilding -> newCategoriesGraph.setStartDestination(R.id.newBuildingList)
            NewCategoriesStartType.AllCategories -> newCategoriesGraph.setStartDestination(R.id.allCategories)
        }
        // The start destination must be set before setGraph, which passes these arguments to that
        // destination.
        navHostFragment.navController.setGraph(newCategoriesGraph, arguments)
    }

    override fun onBackPressed() {
        // popBackStack returns false when only the start destination remains, so the exit leaves
        // the flow instead of an inner screen.
        if (!navHostFragment.navController.popBackStack()) {
            parentRouter?.exit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNewCategoriesFlowBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

}
