/*
 * Shows all categories in a list and routes a chosen category onward. The view model is built by
 * the injected factory from a ScreenInfo parcelable in the arguments. UI states replace the
 * Groupie adapter's items. OpenListing effects navigate through the router held by the
 * activity-scoped CategoriesViewModel, which the toolbar also uses to exit.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAllCategoriesBinding
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.newproject.presentation.ScreenInfo
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class AllCategoriesFragment : Hilt_AllCategoriesFragment(
    FragmentAllCategoriesBinding::inflate,
) {

    @Inject
    lateinit var factory: AllCategoriesViewModel.Factory

    private val routerViewModel: CategoriesViewModel by activityViewModels()

    /**
     * The lazy block reads the lateinit factory, so the view model must not be accessed before
     * Hilt has injected it.
     */
    override val viewModel: AllCategoriesViewModel by viewModels {
        ViewModelFactory {
            // From API 33 the type-safe getParcelable is used and older versions use the
            // deprecated one; both use the class's full name as the key.
            val info: ScreenInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("Deprecation")
                arguments?.getParcelable(ScreenInfo::class.java.name)
            }

            factory.create(
                data = Args(
                    isShowNewBuildingCategory = info?.isShowNewBuildingCategory ?: false,
                    rubrics = info?.rubrics ?: emptyList(),
                ),
            )
        }
    }

    private val adapter = GroupieAdapter()

    override fun initViews(binding: FragmentAllCategoriesBinding) = with(binding) {
        recyclerAllCategories.adapter = adapter
        // With no animator, adapter updates change rows without animation.
        recyclerAllCategories.itemAnimator = null
        toolbar.setNavigationOnClickListener { routerViewModel.router.exit() }
    }

    override fun handleState(state: AllCategoriesState) = when (state) {
        is AllCategoriesState.UiState -> handleUiState(state)
        is AllCategoriesState.Effect.OpenListing -> {
            val router = routerViewModel.router
            // -999 marks the new-building pseudo-category
            if (state.filter.category == -999) {
                // This sentinel opens the new-building categories flow with empty rubrics rather
                // than a filtered listing.
                router.navigateTo(
                    Screens.NewCategories(
                        type = NewCategoriesStartType.NewBuilding,
                        rubrics = emptyList(),
                    ),
                )
            } else {
                router.navigateTo(Screens.FilteredListing(filter = state.filter))
            }
        }
    }

    private fun handleUiState(action: AllCategoriesState.UiState) {
        // Groupie diffs the new items against the shown ones using each item's isSameAs and
        // hasSameContentAs.
        adapter.update(action.content)
    }
}
