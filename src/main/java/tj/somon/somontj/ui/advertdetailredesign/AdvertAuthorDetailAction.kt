/*
 * Adapts a (userId, name) callback into a ShowAdvertAuthorDetail event passed to the supplied
 * event handler.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class AdvertAuthorDetailAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(userId: Int, name: String) {
        onEvent(AdvertDetailRedesignEvent.ShowAdvertAuthorDetail(userId, name))
    }
}
