/*
 * Holds one optional label and value pair for an advert feature.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteFeatureItem(
    val label: String? = null,
    val value: String? = null
)
