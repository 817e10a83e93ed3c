/*
 * Defines the home screen's states as one sealed hierarchy. UiState is the lasting screen snapshot
 * and passes isSingleAction as false. The nested navigation and dialog classes keep the default of
 * true when handing the flag to BaseState.
 */
package tj.somon.somontj.ui.home

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.ui.filter.AdFilter

sealed class HomeState(
    isSingleAction: Boolean = true,
) : BaseState(isSingleAction) {

    /**
     * Every field has a default, so UiState() is the blank starting screen. hasMore and listItem
     * are private, yet they still take part in equals, hashCode and copy.
     */
    data class UiState(
        val searchHint: String = "",
        val isShowNewBuildingCategory: Boolean = false,
        val homeInfo: HomeInfo? = null,
        val isLoad: Boolean = false,
        val isError: Boolean = false,
        private val hasMore: Boolean = true,
        private val listItem: List<Group> = emptyList(),
        val composeItems: List<Any> = emptyList(),
        val isEmongoliaEnabled: Boolean = false,
    ) : HomeState(false)

    /**
     * Each nested class extends HomeState directly with isSingleAction left at true, and is
     * grouped here only by nesting.
     */
    sealed interface Effect {

        data class OpenSearch(val hint: String) : HomeState()

        data class OpenFilteredListing(
            val filter: AdFilter,
            val screenTitle: String? = null,
        ) : HomeState()

        data class OpenAdvert(val item: LiteAd) : HomeState()

        data class OpenPage(
            val type: NewCategoriesStartType,
            val rubrics: List<LiteCategory>,
            val isShowNewBuildingCategory: Boolean = false,
        ) : HomeState()

        data class OpenLogin(val id: Int = 0) : HomeState()
        data class LanguageDialog(val languages: List<Lang>) : HomeState()
        data class OpenEmongolia(val info: EmongoliaInfo) : HomeState()
    }

}
