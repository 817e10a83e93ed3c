/*
 * Maps an index to the content type of the item at that position.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

private class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
