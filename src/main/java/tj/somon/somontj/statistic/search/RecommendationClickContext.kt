/*
 * A snapshot of a recommendation session taken at click time, with the clicked position.
 */
package tj.somon.somontj.statistic.search

data class RecommendationClickContext(
    val recommendationId: String,
    val source: String,
    val scenario: String,
    val position: Int,
    val startTimeMs: Long
)
