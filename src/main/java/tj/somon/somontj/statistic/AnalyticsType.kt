/*
 * Identifies analytics backends; each tracker reports one through trackerType.
 */
package tj.somon.somontj.statistic

enum class AnalyticsType {
    ALL,
    ANALYTICS4,
    ANALYTICS3,
    ANALYTICS2,
    ANALYTICS,
    DEFAULT,
    MINDBOX,
    FIREBASE,
    YANDEX,
    FLYER,
    INNER,
    CLICK_HOUSE,
    POST_HOG
}
