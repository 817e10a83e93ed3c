package tj.somon.somontj.ui.advertdetailredesign

/**
 * Maps an item index to its key by passing the index and the item at it to [key].
 */
public class IndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; items is read on each call.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
