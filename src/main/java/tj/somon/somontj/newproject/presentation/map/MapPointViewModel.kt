/*
 * Holds the map screen state for the one MapPointInfo given at creation. It starts with only the
 * title, adds the location when the map reports ready and pushes the result. Back becomes a
 * navigation command.
 */
package tj.somon.somontj.newproject.presentation.map

import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MapPointViewModel @AssistedInject constructor(
    @Assisted
    private val info: MapPointInfo
) : BaseViewModel<MapPointEvent, MapPointState>() {

    /**
     * The location is left out until MapIsReady, so the default state puts no pin on the map.
     */
    private var uiState = MapPointState.UiState(info.title)

    @AssistedFactory
    interface Factory {
        fun create(info: MapPointInfo): MapPointViewModel
    }

    override fun processUIEvent(event: MapPointEvent) {
        when(event) {
            MapPointEvent.Back -> navigate(NavigationCommand.Back)
            MapPointEvent.MapIsReady -> {
                // Each ready event sends the same location again.
                uiState = uiState.copy(location = info.location)
                sendStateToUi(uiState)
            }
        }
    }

    /**
     * Returns the latest state, including the location once it has been added.
     */
    override fun getDefaultScreenState(): MapPointState = uiState
}
