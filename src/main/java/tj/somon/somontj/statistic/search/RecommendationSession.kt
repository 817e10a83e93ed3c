/*
 * The identity, origin and start time of one recommendation session.
 */
package tj.somon.somontj.statistic.search

data class RecommendationSession(
    val recommendationId: String,
    val source: String,
    val scenario: String,
    val startTimeMs: Long
)
