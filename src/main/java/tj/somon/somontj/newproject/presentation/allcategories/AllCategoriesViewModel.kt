/*
 * Drives the all-categories screen. The view model seeds its state from the categories passed in
 * Args. It loads from the repository only when that seed is empty or shows an error. Each change
 * replaces uiState and pushes it through sendStateToUi. Taps on category rows are logged and
 * turned into OpenListing effects.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import androidx.lifecycle.viewModelScope
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.extensions.launchSafe
import com.xwray.groupie.Group
import net.syverix.jacars.R
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.ALL_NEW_BUILDING_CATEGORY
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.filter.AdFilter

class AllCategoriesViewModel(
    private val categoryRepository: CategoryRepository,
    private val resourceManager: ResourcesProvider,
    private var prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val args: Args
) : BaseViewModel<AllCategoriesEvent, AllCategoriesState>() {

    /**
     * This is built before init runs loadCategories, so its emptiness decides whether a network
     * load happens; with no rubrics but the new-buildings flag set, it already holds one item and
     * loading is skipped.
     */
    private var uiState = AllCategoriesState.UiState(addNewBuildingCategory(rubrics = args.rubrics.toViews()))

    init {
        loadCategories()
    }

    /**
     * The early return also lets the error item's reload button through, since that state contains
     * a CommonFullScreenErrorItem; any exception goes to loadingError.
     */
    private fun loadCategories() {
        viewModelScope.launchSafe(
            block = {
                // Categories passed in via args are shown as is, without loading
                if (uiState.content.isNotEmpty() && uiState.content.none { it is CommonFullScreenErrorItem }) return@launchSafe
                loading()

                val result = categoryRepository.allCategories()

                loadingSuccess(result)
            },
            onError = {
                loadingError()
            }
        )
    }

    /**
     * The synthetic new-buildings entry always goes first; three rubrics with the flag set give
     * four rows.
     */
    private fun addNewBuildingCategory(rubrics: List<Group>): List<Group> {
        return if (args.isShowNewBuildingCategory) {
            rubrics.toMutableList().apply {
                add(
                    index = 0,
                    element = resourceManager.resources().ALL_NEW_BUILDING_CATEGORY().toView()
                )
            }
        } else {
            rubrics
        }
    }

    /**
     * Replaces the content with ten shimmer placeholders until the repository answers.
     */
    private fun loading() {
        uiState = uiState.copy(
            content = List(10) { AllCategoriesShimmerItem() }
        )
        sendStateToUi(uiState)
    }

    /**
     * A null result is treated like an empty one, leaving only the new-buildings entry when that
     * flag is set.
     */
    private fun loadingSuccess(result: List<LiteCategory>?) {
        uiState = uiState.copy(
            content = addNewBuildingCategory(rubrics = result?.toViews() ?: emptyList<Group>())
        )
        sendStateToUi(uiState)
    }

    private fun LiteCategory.toView(): AllCategoriesItem {
        return AllCategoriesItem(
            categoryId = id,
            categoryName = name.orEmpty(),
            categoryImageUrl = imageUrl.orEmpty(),
            categoryImageRes = imageRes
        ) {
            // The event is logged before navigating, with the main page and this category's id,
            // whatever value the item passes back.
            eventTracker.logEvent(
                Event.CategoryClickAdvanced(Analytics.Page.MAIN, id),
                AnalyticsType.ANALYTICS3
            )
            sendStateToUi(AllCategoriesState.Effect.OpenListing(filter(it), isNewBuildings = false))
        }
    }

    private fun List<LiteCategory>.toViews(): List<AllCategoriesItem> {
        return map { it.toView() }
    }

    /**
     * Replaces all content with a single error row whose reload calls loadCategories again.
     */
    private fun loadingError() {
        uiState = uiState.copy(
            content = listOf(
                CommonFullScreenErrorItem(
                    titleRes = R.string.common_error_title,
                    description = resourceManager.getString(R.string.common_error_description),
                    onReloadAction = ::loadCategories
                )
            )
        )
        sendStateToUi(uiState)
    }

    /**
     * Combines the cities and location settings saved in PrefManager with the chosen category, so
     * the listing opens already scoped to them.
     */
    private fun filter(categoryId: Int): AdFilter = AdFilter.Builder()
        .withCities(prefManager.cities())
        .withLocationFilter(prefManager.getLocationFilters())
        .withLocation(prefManager.getLocationArea())
        .withMapPolygon(prefManager.getMapPolygon())
        .withCategory(categoryId)
        .build()

    /**
     * Returns the latest content when the screen asks for its default state.
     */
    override fun getDefaultScreenState(): AllCategoriesState = uiState

    interface Factory : BaseViewModelFactory<Args, AllCategoriesViewModel>
}
