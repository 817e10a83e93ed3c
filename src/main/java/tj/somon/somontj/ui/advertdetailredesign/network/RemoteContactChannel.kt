/*
 * Holds one contact channel as an optional type and title.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteContactChannel(
    val type: String? = null,
    val title: String? = null
)
