/*
 * Hosts the Compose filter screen and connects it to FiltersViewModel and to the picker
 * activities. The view model is built from an AdFilter passed in the fragment arguments. It emits
 * both screen states and one-off effects: the Compose content renders only the UiState values,
 * while handleState acts on the effects by launching pickers or finishing. Each picker result is
 * sent back to the view model as a FiltersEvent, and CloseWithResult returns the final filter to
 * the host activity.
 */
package tj.somon.somontj.ui.filter.filterredesign

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FilterLocationActivity

/**
 * Hilt injects factory before the lazy viewModel is first read, and the factory is needed to
 * create the view model.
 */
@AndroidEntryPoint
class FiltersFragment : Hilt_FiltersFragment<FiltersState, FiltersViewModel>() {

    companion object

    @Inject
    lateinit var factory: FiltersViewModel.Factory

    /**
     * The view model is scoped to this fragment's own store, so it survives configuration changes
     * but not removal of the fragment.
     */
    override val viewModel by createViewModelLazy(
        viewModelClass = FiltersViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // On API 33 and above the typed getParcelable overload is used, and older
                    // versions fall back to the deprecated untyped one. If the argument is
                    // missing, requireNotNull throws when the view model is first created.
                    val filter: AdFilter? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable("net.syverix.jacars.EXTRA_AD_FILTER", AdFilter::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable("net.syverix.jacars.EXTRA_AD_FILTER")
                    }

                    // factory.create returns FiltersViewModel, so it is cast to the generic VM
                    // that the provider asked for.
                    @Suppress("UNCHECKED_CAST")
                    return factory.create(requireNotNull(filter)) as VM
                }
            }
        }
    )

    @Composable
    override fun ScreenContent() {
        // Effects come through the same flow, and filterIsInstance drops them here so only UiState
        // reaches the composition. A default UiState is shown until the first emission.
        val state = viewModel
            .provideState()
            .filterIsInstance<FiltersState.UiState>()
            .collectAsStateWithLifecycle(initialValue = FiltersState.UiState())

        SyverixAppTheme {
            FilterScreen(
                uiState = state.value,
                onBackClick = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                onEventAction = { viewModel.processUIEvent(it) },
            )
        }
    }

    /**
     * The launchers are registered as property initializers, so registration happens while the
     * fragment is being created, before it reaches STARTED, as the result API requires.
     */
    private val categoryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data ?: return@registerForActivityResult
                // If the picker omits the "id" extra, -1 is forwarded unchanged to the view model.
                val categoryId = intent.getIntExtra("id", -1)

                viewModel.processUIEvent(FiltersEvent.CategorySelected(categoryId))
            }
        }
    }

    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data ?: return@registerForActivityResult
                // A RESULT_OK reply without a "filter" extra throws here instead of sending a null
                // filter.
                val filter: AdFilter = requireNotNull(
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("filter", AdFilter::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<AdFilter>("filter")
                    }
                )

                viewModel.processUIEvent(FiltersEvent.LocationUpdated(filter))
            }
        }
    }

    private val locationListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data ?: return@registerForActivityResult
                val table: LocationFilterTable = requireNotNull(
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        // The table is read under its fully qualified class name as the extra key.
                        intent.getParcelableExtra(LocationFilterTable::class.java.name, LocationFilterTable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<LocationFilterTable>(LocationFilterTable::class.java.name)
                    }
                )

                viewModel.processUIEvent(FiltersEvent.LocationListUpdated(table))
            }
        }
    }

    /**
     * UiState and ShowErrorMessage need no work here, because state is rendered in ScreenContent
     * and errors are not handled by this method.
     */
    override fun handleState(state: FiltersState) {
        when (state) {
            is FiltersState.UiState -> Unit
            is FiltersState.Effect.ShowErrorMessage -> Unit
            FiltersState.Effect.OpenCategoryPicker -> {
                // The category picker hides the empty category and offers an "all categories"
                // choice.
                val intent = SelectCategoryActivity.getStartIntent(
                    aContext = requireContext(),
                    showEmptyCategory = false,
                    showAllCategory = true
                )

                categoryLauncher.launch(intent)
            }

            is FiltersState.Effect.OpenLocationPicker -> {
                val intent = FilterLocationActivity.getIntent(requireContext(), state.currentFilter)

                locationLauncher.launch(intent)
            }

            is FiltersState.Effect.OpenLocationList -> {
                val intent = LocationFilterActivity.getStartIntent(
                    context = requireContext(),
                    filtersTable = state.locationFilter,
                    category = state.categoryId
                )

                locationListLauncher.launch(intent)
            }

            is FiltersState.Effect.CloseWithResult -> {
                // The filter is returned under the same key that the input argument was read from.
                // The back press then closes the screen so the host receives that result.
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("net.syverix.jacars.EXTRA_AD_FILTER", state.filter)
                )

                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
