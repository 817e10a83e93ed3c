/*
 * Turns an index-and-item key function into an index-only one, looking up the item in items.
 */
package tj.somon.somontj.ui.advertdetailredesign

class ItemsIndexedKey5(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
