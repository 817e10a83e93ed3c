/*
 * A sealed set of home-screen events: UpdateScreen defaults to a FRESH data request, and
 * LoadTreeV2 defaults to not recreating.
 */
package tj.somon.somontj.ui.home

import com.syverix.usecase.DataRequest

sealed class HomeEvent {
    data class UpdateScreen(val request: DataRequest = DataRequest.FRESH) : HomeEvent()

    data class LoadTreeV2(val isNeedRecreate: Boolean = false) : HomeEvent()

    data object FetchMoreItems : HomeEvent()

    data object OpenSearch : HomeEvent()
}
