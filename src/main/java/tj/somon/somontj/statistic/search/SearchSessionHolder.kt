/*
 * Keeps one search session at a time, along with per-advert state tied to it: impressions already
 * seen, click context, list positions and promoted ids. startNewSession swaps in a fresh session
 * and clears all four collections, so earlier marks and clicks stop counting. recordClick copies
 * fields of the current session into each stored click context.
 */
package tj.somon.somontj.statistic.search

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Держит текущую search-сессию и накопительный набор "уже отмеченных impression"
 * в рамках этой сессии (для дедупликации).
 */
@Singleton
class SearchSessionHolder @Inject constructor() {

    /**
     * Volatile, so a session set on one thread is visible to readers on others; only
     * startNewSession writes it.
     */
    @Volatile
    var current: SearchSession? = null
        private set

    /**
     * Ids already counted as impressions in this session; add returning false marks a duplicate.
     */
    private val seenImpressions = ConcurrentHashMap.newKeySet<Int>()
    private val clickByAdvert = ConcurrentHashMap<Int, SearchClickContext>()
    private val positionByAdvert = ConcurrentHashMap<Int, Int>()
    private val promotedByAdvert = ConcurrentHashMap.newKeySet<Int>()

    fun startNewSession(
        queryText: String?,
        categoryId: Int?,
        categoryName: String?,
        ordering: String?,
        hasLocationFilter: Boolean,
        hasFilters: Boolean,
    ): SearchSession {
        val session = SearchSession(
            searchId = UUID.randomUUID().toString(),
            startTimeMs = System.currentTimeMillis(),
            queryText = queryText?.takeIf { it.isNotBlank() },
            categoryId = categoryId,
            categoryName = categoryName,
            ordering = ordering,
            hasLocationFilter = hasLocationFilter,
            hasFilters = hasFilters,
        )
        // Once the new session is set, everything recorded under the previous one is dropped.
        current = session
        seenImpressions.clear()
        clickByAdvert.clear()
        positionByAdvert.clear()
        promotedByAdvert.clear()
        return session
    }

    /** Заменяет карту advertId -> позиция и множество promoted ids. */
    fun updatePositions(positions: Map<Int, Int>, promotedIds: Set<Int>) {
        // Replaces rather than merges: an advert missing from the new map gets null from
        // positionOf.
        positionByAdvert.clear()
        positionByAdvert.putAll(positions)
        promotedByAdvert.clear()
        promotedByAdvert.addAll(promotedIds)
    }

    fun positionOf(advertId: Int): Int? = positionByAdvert[advertId]

    /** true - impression ещё не отмечался в этой сессии. */
    fun markImpression(advertId: Int): Boolean = seenImpressions.add(advertId)

    /** Запоминает контекст клика по объявлению в рамках текущей сессии. */
    fun recordClick(advertId: Int, position: Int) {
        // With no session the click is ignored, so clickContext later returns null for that
        // advert.
        val session = current ?: return
        clickByAdvert[advertId] = SearchClickContext(
            searchId = session.searchId,
            position = position,
            queryText = session.queryText,
            categoryId = session.categoryId,
            searchStartTimeMs = session.startTimeMs,
        )
    }

    /**
     * Null for adverts not clicked since the last startNewSession.
     */
    fun clickContext(advertId: Int): SearchClickContext? = clickByAdvert[advertId]
}
