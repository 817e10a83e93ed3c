/*
 * Turns a content-type function that takes a Placement into an index-based one that a lazy list
 * can call.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import tj.somon.somontj.model.Placement

internal class PlacementLazyItemsContentType(
    private val contentType: (item: Placement) -> Any?,
    private val items: List<Placement>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
