/*
 * Lists the URI hosts that findActivityForUri compares against when routing push targets to
 * screens.
 */
package tj.somon.somontj.cloudMessaging

internal enum class UriHosts(val host: String) {
    FAVORITE_SEARCH_AD("favorite_search_ad"),
    FAV_SEARCHES("favsearches"),
    MESSAGES("messages"),
    PUBLISH("publish"),
    MY_ADS("my_ads"),
    HISTORY_AD("history_ad"),
    REVIEW_DEAL("review-deal")
}
