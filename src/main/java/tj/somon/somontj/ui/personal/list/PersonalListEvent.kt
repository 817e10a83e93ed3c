/*
 * Inputs for the personal advert list: refresh, load more, and changes reported by advert or by
 * id.
 */
package tj.somon.somontj.ui.personal.list

import tj.somon.somontj.domain.entity.MyAdvert

sealed class PersonalListEvent {
    data object Refresh : PersonalListEvent()
    data object LoadMore : PersonalListEvent()
    data class AdvertChanged(val ad: MyAdvert) : PersonalListEvent()
    data class ItemChanged(val id: Int) : PersonalListEvent()
}
