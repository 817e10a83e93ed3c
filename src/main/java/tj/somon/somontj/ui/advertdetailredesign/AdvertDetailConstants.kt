package tj.somon.somontj.ui.advertdetailredesign

/**
 * Paging of the recommendations under the advert page: the next page is asked for once the last
 * visible grid item comes within SCROLL_THRESHOLD items of the end, and only when more than
 * RECOMMENDATIONS_LIMIT recommendations are already loaded (as LoadMoreRecommendationCollector
 * does).
 */
internal object AdvertDetailConstants {
    const val RECOMMENDATIONS_LIMIT = 0
    const val SCROLL_THRESHOLD = 3
}
