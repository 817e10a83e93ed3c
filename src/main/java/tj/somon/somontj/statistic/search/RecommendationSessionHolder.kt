/*
 * Holds the single current recommendation session, plus the per-session bookkeeping for
 * impressions, list positions, promoted ids and clicks. startOrReuse returns the existing session
 * while the scenario, source advert id and source stay unchanged. Otherwise it creates a new
 * session with a random id and clears the impressions, positions and promoted ids. updatePositions
 * swaps in the latest layout. recordClick snapshots the current session with a position so that
 * clickContext can return it later by advert id.
 */
package tj.somon.somontj.statistic.search

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationSessionHolder @Inject constructor() {
    @Volatile
    private var session: RecommendationSession? = null
    private var sessionKey: Pair<String, Int>? = null
    private val seenImpressions = ConcurrentHashMap.newKeySet<Int>()
    private val positionByAdvert = ConcurrentHashMap<Int, Int>()
    private val promotedByAdvert = ConcurrentHashMap.newKeySet<Int>()
    /**
     * startOrReuse never clears this map, so a click recorded under an earlier session stays
     * readable until the same advert id is clicked again.
     */
    private val clickByAdvert = ConcurrentHashMap<Int, RecommendationClickContext>()

    fun getCurrent(): RecommendationSession? = session

    fun startOrReuse(scenario: String, sourceAdvertId: Int, source: String): RecommendationSession {
        val key = scenario to sourceAdvertId
        val existing = session
        // Reuse needs all three values to match. The same scenario and advert opened from a
        // different source therefore starts a new session with a new id.
        if (existing != null && sessionKey == key && existing.source == source) {
            return existing
        }
        val newSession = RecommendationSession(
            recommendationId = UUID.randomUUID().toString(),
            source = source,
            scenario = scenario,
            startTimeMs = System.currentTimeMillis()
        )
        session = newSession
        sessionKey = key
        seenImpressions.clear()
        positionByAdvert.clear()
        promotedByAdvert.clear()
        return newSession
    }

    fun updatePositions(positions: Map<Int, Int>, promotedIds: Set<Int>) {
        // The maps are replaced rather than merged, so an advert missing from the new map makes
        // positionOf return null.
        positionByAdvert.clear()
        positionByAdvert.putAll(positions)
        promotedByAdvert.clear()
        promotedByAdvert.addAll(promotedIds)
    }

    fun positionOf(advertId: Int): Int? = positionByAdvert[advertId]

    /**
     * Returns true only the first time an advert id is added in the current session. For example,
     * 42 then 42 gives true, then false.
     */
    fun markImpression(advertId: Int): Boolean = seenImpressions.add(advertId)

    fun recordClick(advertId: Int, position: Int) {
        // If no session has been started, the click is dropped and nothing is recorded.
        val currentSession = session ?: return
        clickByAdvert[advertId] = RecommendationClickContext(
            recommendationId = currentSession.recommendationId,
            source = currentSession.source,
            scenario = currentSession.scenario,
            position = position,
            startTimeMs = currentSession.startTimeMs
        )
    }

    fun clickContext(advertId: Int): RecommendationClickContext? = clickByAdvert[advertId]
}
