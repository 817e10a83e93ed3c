/*
 * Contract for one analytics backend; canLog defaults to accepting every event.
 */
package tj.somon.somontj.statistic

interface AnalyticsTracker {
    fun logEvent(event: Event)

    fun canLog(event: Event): Boolean = true

    val trackerType: AnalyticsType
}
