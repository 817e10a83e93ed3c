/*
 * Closed set of four singleton events, so a when over ChatBannerEvent can be exhaustive without an
 * else branch.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

/** События баннера чата. */
sealed class ChatBannerEvent {
    object CtaYesClick : ChatBannerEvent()
    object CtaNoClick : ChatBannerEvent()
    object ReviewFlowCompleted : ChatBannerEvent()
    object Dismiss : ChatBannerEvent()
}
