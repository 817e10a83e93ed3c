/*
 * Forwards an author's id and name unchanged, in that order, to onEvent as a
 * ShowAdvertAuthorDetail event.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class ShowAdvertAuthorDetailAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(id: Int, name: String) {
        onEvent(
            AdvertDetailRedesignEvent.ShowAdvertAuthorDetail(
                id,
                name,
            )
        )
    }
}
