package tj.somon.somontj.statistic.search

/**
 * Контекст одной сессии поиска.
 *
 * [startTimeMs] хранит эпоху старта поиска (System.currentTimeMillis).
 */
data class SearchSession(
    val searchId: String,
    val startTimeMs: Long,
    val queryText: String?,
    val categoryId: Int?,
    val categoryName: String?,
    val ordering: String?,
    val hasLocationFilter: Boolean,
    val hasFilters: Boolean,
)
