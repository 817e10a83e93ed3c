/*
 * States for the personal advert list: a UiState holding Groupie groups and a tab count, plus
 * effects grouped under Effect.
 */
package tj.somon.somontj.ui.personal.list

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.domain.entity.MyAdvert

/**
 * Subclasses default to isSingleAction true, and only UiState passes false.
 */
sealed class PersonalListState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val items: List<Group> = emptyList(),
        val tabCount: Int = 0,
    ) : PersonalListState(isSingleAction = false)

    /**
     * The interface only groups the effects by name; each one extends PersonalListState, not
     * Effect.
     */
    interface Effect {

        data class Loading(val isRefreshing: Boolean) : PersonalListState()

        data class OpenAd(val id: Int) : PersonalListState()

        data object EndOfListAchieved : PersonalListState()

        data class ShareChangedItem(val ad: MyAdvert) : PersonalListState()

        data object NewAd : PersonalListState()

        data object ScrollToTop : PersonalListState()
    }
}
