/*
 * Adapts a key function over index and item into an index-only function by reading the item from
 * items.
 */
package tj.somon.somontj.ui.home.compose

private class ItemKeyFunction(private val key: (index: Int, item: Any) -> Any, val items: List<Any>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
