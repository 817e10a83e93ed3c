/*
 * Turns a content-type function that takes a HistoryLog into an index-based one that a lazy list
 * can call.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import tj.somon.somontj.domain.entity.HistoryLog

internal class AdvertHistoryLazyItemsContentType(
    private val contentType: (item: HistoryLog) -> Any?,
    private val items: List<HistoryLog>
) : (Int) -> Any? {
    /**
     * Looks up the item at the index and returns its content type.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
