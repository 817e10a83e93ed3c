/*
 * Builds a grid item key from the index and items[index] through key.
 */
package tj.somon.somontj.ui.advertdetailredesign

class ContentScreenItemsIndexedKey2(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
