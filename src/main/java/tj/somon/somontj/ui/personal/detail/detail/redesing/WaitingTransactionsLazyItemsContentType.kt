/*
 * Turns a content-type function that takes a WaitingTransaction into an index-based one; the
 * function is passed first, then the items.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import tj.somon.somontj.domain.remote.WaitingTransaction

internal class WaitingTransactionsLazyItemsContentType(
    private val contentType: (item: WaitingTransaction) -> Any?,
    private val items: List<WaitingTransaction>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
