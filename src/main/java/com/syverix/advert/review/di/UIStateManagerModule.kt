/*
 * Supplies one UIStateManager for each review screen, each started from that screen's default
 * state object. Every call builds a new manager and nothing is cached here, so whether screens
 * share one depends on how the caller scopes these providers.
 */
package com.syverix.advert.review.di

import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState
import com.syverix.advert.review.presentation.screen.rating.RatingState
import com.syverix.advert.review.presentation.screen.success.SuccessState
import com.aldenex.viewmodel.UIStateManager

object UIStateManagerModule {

    /**
     * Starts from DealDialogState with its constructor defaults.
     */
    fun provideDealDialogUIStateManager(): UIStateManager<DealDialogState> {
        return UIStateManager(DealDialogState())
    }

    fun provideRatingUIStateManager(): UIStateManager<RatingState> {
        return UIStateManager(RatingState())
    }

    fun provideNegativeReasonUIStateManager(): UIStateManager<NegativeReasonState> {
        return UIStateManager(NegativeReasonState())
    }

    fun provideSuccessUIStateManager(): UIStateManager<SuccessState> {
        return UIStateManager(SuccessState())
    }

    fun provideChatBannerUIStateManager(): UIStateManager<ChatBannerState> {
        return UIStateManager(ChatBannerState())
    }
}
