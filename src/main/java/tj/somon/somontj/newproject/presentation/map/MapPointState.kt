/*
 * The screen state: its title, and a location once the map can show it.
 */
package tj.somon.somontj.newproject.presentation.map

import com.syverix.domain.common.Coordinates
import com.aldenex.base.BaseState

sealed class MapPointState(isSingleAction: Boolean) : BaseState(isSingleAction) {
    data class UiState(
        val title: String,
        val location: Coordinates? = null
    ) : MapPointState(false)
}
