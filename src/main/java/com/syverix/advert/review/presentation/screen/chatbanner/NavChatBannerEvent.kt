/*
 * Events the chat banner can send: close it, or open the rating or negative-reason screen for an
 * advert, lead and channel.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

sealed class NavChatBannerEvent {
    object Close : NavChatBannerEvent()
    data class NavigateToRating(val advertId: Int, val leadId: Int, val channel: String) :
        NavChatBannerEvent()

    data class NavigateToNegativeReason(val advertId: Int, val leadId: Int, val channel: String) :
        NavChatBannerEvent()
}
