/*
 * Groups analytics names under one object. It holds several nested objects, which declare no
 * members here, and the Page enum. Page pairs each tracked screen with a readable name and a
 * path-style location.
 */
package tj.somon.somontj.statistic

object Analytics {

    object Field

    object FIREBASE

    object Mindbox

    object CommonEvent

    object AppsFlyer

    object InnerEvent


    object Event

    /**
     * Each constant carries two strings: pageName is free text that may contain spaces, and
     * location starts with a slash. One is not always derived from the other: AUTHOR_ITEMS pairs
     * "author" with "/items/author", while HOME_EVALUATION_REPORT uses "hv_report" in both.
     */
    enum class Page(val pageName: String, val location: String) {
        MAIN("main", "/main"),
        ADVERT("advert", "/advert"),
        LISTING("listing", "/listing"),
        HOME_EVALUATION_REPORT("hv_report", "/hv_report"),
        AUTHOR_ITEMS("author", "/items/author"),
        SERVICES_PAYMENT("services payment", "/services_payment"),
        TOP_UP_WALLET("top_up wallet", "/top_up wallet"),
        POST_AN_AD("post an ad", "/post an ad"),
        RECOMMENDATIONS("recommendations", "/recommendations"),
        FAVOURITE_ADVERTS("favourite adverts", "/favourite_adverts"),
        FAVOURITE_SEARCHES("favourite searches", "/favourite_searches"),
        MESSENGER("messenger", "/messenger"),
        MY_ADS("my ads", "/my_ads"),
        MY_PAYMENTS("my payments", "/my_payments"),
        MY_REFILLS("my refills", "/my_refills"),
        MY_WRITINGS_OFF("my writings off", "/my_writings_off"),
        LANGUAGES("languages", "/languages"),
        EMAIL_NOTIFICATIONS("email notifications", "/email_notifications"),
        PUSH_NOTIFICATIONS("push notifications", "/push_notifications"),
        CHAT_NOTIFICATIONS("chat notifications", "/chat_notifications"),
        LOGIN("login", "/login"),
        EDIT("edit", "/edit"),
        ERROR("error", "/error"),
        ADVANCED_FILTER("advanced filter", "/advanced_filter"),
        DEAL_REVIEW("deal review", "/deal_review"),
        /**
         * Seller cabinet pages share the "/seller_cabinet" location prefix, and the filters page
         * nests one level below "/seller_cabinet/my_ads".
         */
        SELLER_CABINET_MY_ADS("seller cabinet my ads", "/seller_cabinet/my_ads"),
        SELLER_CABINET_MY_ADS_FILTERS("seller cabinet my ads filters", "/seller_cabinet/my_ads/filters"),
        SELLER_CABINET_PROMOTION_HUB("seller cabinet promotion hub", "/seller_cabinet/promotion_hub"),
        SELLER_CABINET_PACKAGE_APPLY("seller cabinet package apply", "/seller_cabinet/package_apply"),
        SELLER_CABINET_WALLET_APPLY("seller cabinet wallet apply", "/seller_cabinet/wallet_apply");
    }
}
