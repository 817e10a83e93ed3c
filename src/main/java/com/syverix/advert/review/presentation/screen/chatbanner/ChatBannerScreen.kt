/*
 * Shows a deal banner for one advert's chat, built from the state of a ChatBannerViewModel that is
 * created for that advertId. Banner clicks go to the view model as events, and the view model's
 * navigation events are mapped onto the caller's callbacks. The caller learns when the banner
 * appears or hides through onVisibilityChanged.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.syverix.advert.review.presentation.component.ChatDealDialogBanner
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun ChatBannerScreen(
    advertId: Int,
    refreshKey: Int = 0,
    onNavigateToRating: (advertId: Int, leadId: Int, channel: String) -> Unit,
    onNavigateToNegativeReason: (advertId: Int, leadId: Int, channel: String) -> Unit,
    onClose: () -> Unit,
    onVisibilityChanged: (isVisible: Boolean) -> Unit,
) {
    val viewModel: ChatBannerViewModel = hiltViewModel<ChatBannerViewModel, ChatBannerViewModel.Factory> { factory ->
        factory.create(advertId)
    }
    val state by viewModel.provideUIState().collectAsState()

    // Runs again each time refreshKey changes. The default of 0 sends nothing, while a change such
    // as 0 to 1 sends ReviewFlowCompleted.
    LaunchedEffect(refreshKey) {
        if (refreshKey > 0) {
            viewModel.handleEvent(ChatBannerEvent.ReviewFlowCompleted)
        }
    }

    // Keyed on Unit, so navigation is collected once while this composable stays in composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { event ->
            when (event) {
                is NavChatBannerEvent.NavigateToRating -> onNavigateToRating(event.advertId, event.leadId, event.channel)
                is NavChatBannerEvent.NavigateToNegativeReason -> onNavigateToNegativeReason(event.advertId, event.leadId, event.channel)
                is NavChatBannerEvent.Close -> onClose()
            }
        }
    }

    val chatInfo = state.chatInfo
    val shouldShow = !state.dismissed && !state.isLoading && chatInfo != null
    val dealDialog = chatInfo?.dealDialog
    val dealDialogRepeated = chatInfo?.dealDialogRepeated

    if (shouldShow) {
        // Each text comes from dealDialog first and falls back to dealDialogRepeated. If title,
        // subtitle or ctaYes is missing from both, return ends composition here, so nothing is
        // drawn and no visibility is reported. ctaNo comes only from dealDialog, so it is null
        // when only the repeated dialog exists.
        val title = dealDialog?.title ?: dealDialogRepeated?.title ?: return
        val subtitle = dealDialog?.subtitle ?: dealDialogRepeated?.subtitle ?: return
        val ctaYes = dealDialog?.ctaYes ?: dealDialogRepeated?.ctaYes ?: return
        val ctaNo = dealDialog?.ctaNo

        LaunchedEffect(Unit) { onVisibilityChanged(true) }

        ChatDealDialogBanner(
            title = title,
            subtitle = subtitle,
            ctaYes = ctaYes,
            ctaNo = ctaNo,
            onCtaYesClick = { viewModel.handleEvent(ChatBannerEvent.CtaYesClick) },
            onCtaNoClick = { viewModel.handleEvent(ChatBannerEvent.CtaNoClick) },
            onDismiss = { viewModel.handleEvent(ChatBannerEvent.Dismiss) },
        )
    } else {
        // Keyed on dismissed, so hidden is reported again whenever dismissed flips while the
        // banner is not shown.
        LaunchedEffect(state.dismissed) { onVisibilityChanged(false) }
    }
}
