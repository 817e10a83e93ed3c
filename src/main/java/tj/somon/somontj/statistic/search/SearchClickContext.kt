/*
 * A snapshot of a search click: search id, position, optional query and category, and start time.
 */
package tj.somon.somontj.statistic.search

data class SearchClickContext(
    val searchId: String,
    val position: Int,
    val queryText: String?,
    val categoryId: Int?,
    val searchStartTimeMs: Long
)
