package tj.somon.somontj.push

/**
 * Declaration order sets each entry's ordinal, so inserting an entry mid-list shifts the ordinals
 * after it.
 */
enum class PushTargetTypes(val value: String) {
    NONE(""),
    LOGIN("lc://login/"),
    MAIN("lc://main/"),
    MY_ADS("lc://myAds/"),
    PACKAGES("lc://packages/"),
    PAYMENTS("lc://payments/"),
    SETTINGS("lc://settings/"),
    MESSAGES("lc://messages"),
    POST_AD("lc://postAd/"),
    PROFILE("lc://profile/"),
    FAVORITE("lc://favorites/"),
    FAV_SEARCHES("lc://fav_searches/"),
    RECOMMENDATION("lc://recommendation/"),
    WALLET_TOP_UP("lc://wallet_topup/"),
    AUTHOR_ADVERTS("lc://author/"),
    NEW_BUILDING("lc://new_buildings/"),
    REVIEW_DEAL("lc://dial-dialog/"),
    BLOG("lc://blog/"),
}
