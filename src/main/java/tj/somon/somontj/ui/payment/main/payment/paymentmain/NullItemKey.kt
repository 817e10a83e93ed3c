/*
 * Item-key function that ignores its argument and always returns null.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

private object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
