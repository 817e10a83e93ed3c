/*
 * UiState holds the category rows as a persistent state (isSingleAction false), while OpenListing
 * keeps the default true and acts as a one-off navigation effect.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.ui.filter.AdFilter

sealed class AllCategoriesState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(val content: List<Group> = emptyList()) : AllCategoriesState(false)

    object Effect {

        data class OpenListing(
            val filter: AdFilter,
            val isNewBuildings: Boolean = false
        ) : AllCategoriesState()
    }
}
