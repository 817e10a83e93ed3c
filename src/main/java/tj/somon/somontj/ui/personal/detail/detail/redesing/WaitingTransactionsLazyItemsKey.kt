/*
 * Turns a key function that takes a WaitingTransaction into an index-based one; unlike the other
 * key classes, the key is passed first.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import tj.somon.somontj.domain.remote.WaitingTransaction

internal class WaitingTransactionsLazyItemsKey(
    private val key: (item: WaitingTransaction) -> Any,
    private val items: List<WaitingTransaction>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
