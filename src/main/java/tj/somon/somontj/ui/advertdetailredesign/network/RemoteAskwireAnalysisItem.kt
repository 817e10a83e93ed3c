/*
 * Holds the title, description and button text for an Askwire analysis block; viewType defaults to
 * the ASKWIRE_ANALYSIS value.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAskwireAnalysisItem(
    override val viewType: String = AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS.value,
    val title: String? = null,
    val description: String? = null,
    val button: String? = null
) : RemoteAdvertDetailViewTypeItem()
