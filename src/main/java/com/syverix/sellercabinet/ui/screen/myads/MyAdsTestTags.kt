/*
 * Builds test tags from ids; for example, ad 42 gives my_ads_card_42.
 */
package com.syverix.sellercabinet.ui.screen.myads

object MyAdsTestTags {
    fun sheetOption(id: String): String = "single_select_option_$id"

    fun listingCard(adId: Long): String = "my_ads_card_$adId"
}
