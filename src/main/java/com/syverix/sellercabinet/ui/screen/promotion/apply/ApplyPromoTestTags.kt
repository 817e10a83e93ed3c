package com.syverix.sellercabinet.ui.screen.promotion.apply

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Stable test tags of the package apply screen, keyed by ad id where a list holds many.
 */
object ApplyPromoTestTags {

    /** Tag of an ad card in the list. */
    fun adCard(adId: Long) = "apply_promo_ad_card_$adId"

    /** Number of selected ads, exposed on the apply button. */
    val SelectedAdCount = SemanticsPropertyKey<Int>("SelectedAdCount")

    fun SemanticsPropertyReceiver.setSelectedAdCount(count: Int) {
        this[SelectedAdCount] = count
    }
}
