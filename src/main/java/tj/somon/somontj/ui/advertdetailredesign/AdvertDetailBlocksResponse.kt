/*
 * Wraps the list of remote block items for an advert detail screen.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem

data class AdvertDetailBlocksResponse(
    val blocks: List<RemoteAdvertDetailViewTypeItem>
)
