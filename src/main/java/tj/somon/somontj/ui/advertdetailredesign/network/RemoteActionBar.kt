/*
 * Action bar block that AdvertDetailResponseDeserializer reads from action_bar through Gson.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteActionBar(
    val title: String? = null,
    val menu: List<String> = emptyList()
)
