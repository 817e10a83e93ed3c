/*
 * Adapts a key function that takes an index and an item to an index-only lookup by reading
 * items[idx] first.
 */
package tj.somon.somontj.ui.home.compose

class ItemKeyLookup(
    private val key: Function2<Int, Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(idx: Int): Any? {
        return key(idx, items[idx])
    }
}
