/*
 * Holds the title, description and button text for an Askwire top block; viewType defaults to the
 * ASKWIRE_TOP value.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAskwireTopItem(
    override val viewType: String = AdvertDetailRedesignViewType.ASKWIRE_TOP.value,
    val title: String? = null,
    val description: String? = null,
    val button: String? = null
) : RemoteAdvertDetailViewTypeItem()
