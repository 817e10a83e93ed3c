/*
 * Maps each named link target to the host string that appears in its URI.
 */
package tj.somon.somontj.cloudMessaging

internal enum class UriHosts(val host: String) {

    PUBLISH("publish"),
    MESSAGES("messages"),
    MY_ADS("myAds"),
    HISTORY_AD("history_ad"),
    FAVORITE_SEARCH_AD("favorite_search_ad"),
    FAV_SEARCHES("favsearches"),
    REVIEW_DEAL("dial-dialog")
}
