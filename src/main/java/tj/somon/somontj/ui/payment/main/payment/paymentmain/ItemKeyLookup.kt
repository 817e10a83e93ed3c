/*
 * Maps an index to the key computed for the item at that position.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

private class ItemKeyLookup(
    private val items: List<*>,
    private val key: (Any?) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
