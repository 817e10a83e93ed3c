/*
 * Turns a key function that takes a Placement into an index-based one; Compose requires keys to be
 * unique.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import tj.somon.somontj.model.Placement

internal class PlacementLazyItemsKey(
    private val items: List<Placement>,
    private val key: (item: Placement) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
