/*
 * Turns a key function that takes a HistoryLog into an index-based one; Compose requires keys to
 * be unique.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import tj.somon.somontj.domain.entity.HistoryLog

internal class AdvertHistoryLazyItemsKey(
    private val items: List<HistoryLog>,
    private val key: (item: HistoryLog) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
