/*
 * Immutable UI state of the chat banner, which the view model replaces with modified copies.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

import com.syverix.advert.review.domain.model.ChatInfo

data class ChatBannerState(
    val isLoading: Boolean = false,
    val chatInfo: ChatInfo? = null,
    val isRepeated: Boolean = false,
    val error: String? = null,
    val dismissed: Boolean = false,
)
