/*
 * Sorts a deep-link string into a type by substring matching against path fragments. When no
 * fragment matches, the path shape decides between categories and main.
 */
package tj.somon.somontj.deeplink

import android.net.Uri

/**
 * MAIN and CATEGORIES keep the default single-space value. Entries are checked in declaration
 * order, so any link containing a space becomes MAIN.
 */
enum class ProcessDeepLinkType(val value: String = " ") {
    MAIN,
    CATEGORIES,
    LOGIN("/login/"),
    ADVERT("/adv/"),
    WALLET("/wallet-fill-up/"),
    SETTINGS("/settings/"),
    CHATS("/messenger/"),
    PAYMENTS("/payments/"),
    FAVORITE_SEARCHES("/fav_searches/"),
    FAVORITE("/favorites/"),
    NEW_BUILDING("/new-buildings/"),
    RECOMMENDATION("/recommendation-adverts/"),
    PACKAGES("/packages/"),
    MY_ADVERTS("/items/"),
    SUCCESS("/success/"),
    AUTHOR_ADVERTS("/items/author/"),
    PROFILE("/profile/");

    companion object {

        /**
         * The first match wins. AUTHOR_ADVERTS is tested first because MY_ADVERTS ("/items/")
         * would otherwise match author links.
         */
        fun parseDeepLinkType(deepLink: String): ProcessDeepLinkType {
            // Author deeplink has /items/ in link so it overrides default check
            return if (deepLink.contains(AUTHOR_ADVERTS.value)) {
                AUTHOR_ADVERTS
            } else entries.firstOrNull { deepLink.contains(it.value) }
                ?: recognizeCategoryDeepLink(deepLink)
        }

        private fun recognizeCategoryDeepLink(deepLink: String) =
            runCatching {
                when (Uri.parse(deepLink).pathSegments.size) {
                    in 1..Int.MAX_VALUE -> CATEGORIES
                    else -> MAIN
                }
            }.getOrDefault(MAIN)
    }
}
