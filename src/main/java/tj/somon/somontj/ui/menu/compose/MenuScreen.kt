/*
 * Renders the menu as one vertically scrolling column drawn from MenuState.UiState, and reports
 * user actions outward as MenuEvent values through onEventAction, while the login and avatar taps
 * go to their own optional callbacks. Which blocks appear depends on isAuthenticated,
 * showRecommendationBanner and showPropertyValuation. The log-out item is handled here: it opens a
 * confirmation dialog whose visibility lives in this composable, and only the dialog's positive
 * button emits ClearCredentials.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.palette.backgroundSecondary
import com.aldenex.Dimens
import com.aldenex.compose.DefaultInfoDialogView
import com.aldenex.compose.StateDialog
import com.aldenex.compose.rememberDialogState
import net.syverix.jacars.R
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuState

/**
 * Keeps only the scroll position and the dialog visibility as remembered local state; everything
 * else comes from uiState, so the screen changes only when the caller supplies a new uiState after
 * handling an event.
 */
@Composable
fun MenuScreen(
    modifier: Modifier = Modifier,
    uiState: MenuState.UiState,
    onProfileClick: (() -> Unit)? = null,
    onBalanceClick: (() -> Unit)? = null,
    onEventAction: (MenuEvent) -> Unit
) {
    var scrollState = rememberScrollState()
    val dialogState = rememberDialogState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier goes on this column rather than on the outer Box, so the dialog
        // below is laid out outside the scrolled content.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.backgroundSecondary)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Profile header block
            ProfileHeaderBlock(
                modifier = Modifier.fillMaxWidth(),
                profile = uiState.profile,
                isAuthorized = uiState.isAuthenticated,
                onLoginClick = onProfileClick,
                onAvatarClick = onBalanceClick
            )

            // SummaryCardsBlock
            Spacer(modifier = Modifier.height(Dimens.size2x))
            // Summary cards are drawn only for signed-in users; guests go straight from the header
            // spacer to the banner check.
            if (uiState.isAuthenticated) {
                SummaryCardsBlock(
                    modifier = Modifier.fillMaxWidth(),
                    activeAdsCurrent = uiState.activeAdsCount,
                    activeAdsMax = uiState.totalAdsCount,
                    balance = uiState.balance,
                    showWallet = uiState.paidServiceEnabled,
                    onActiveAdsClick = { onEventAction(MenuEvent.OnMyAdsClick) },
                    onWalletClick = { onEventAction(MenuEvent.OnWalletClick) }
                )
            }
            // The banner has two places: above the menu for signed-in users and below it for
            // guests, and the two conditions exclude each other, so it is drawn at most once.
            if (uiState.showRecommendationBanner && uiState.isAuthenticated) {
                RecommendationBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                    onClickAction = { onEventAction(MenuEvent.OnRecommendationBannerClick) },
                    onDismissAction = { onEventAction(MenuEvent.OnRecommendationBannerDismiss) }
                )
            } else {
                // When the banner is not drawn here, including for guests who get it further down,
                // this spacer keeps a gap above the next block.
                Spacer(modifier = Modifier.height(Dimens.size2x))
            }
            if (uiState.showPropertyValuation) {
                PropertyValuationRow(
                    onClickAction = { onEventAction(MenuEvent.OnHomeEvaluationClick) }
                )
                Spacer(modifier = Modifier.height(Dimens.size2x))
            }
            MenuItemsBlock(
                items = uiState.menu,
                onMenuClickAction = { menuItem ->
                    if (menuItem == MenuItem.LOG_OUT) {
                        // Log-out never reaches onEventAction as OnMenuItemClick; it only opens
                        // the confirmation dialog.
                        dialogState.show()
                    } else {
                        onEventAction(MenuEvent.OnMenuItemClick(menuItem))
                    }
                }
            )
            // For guests the banner follows the menu items and gets an extra size4x spacer beneath
            // it.
            if (uiState.showRecommendationBanner && !uiState.isAuthenticated) {
                RecommendationBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                    onClickAction = { onEventAction(MenuEvent.OnRecommendationBannerClick) },
                    onDismissAction = { onEventAction(MenuEvent.OnRecommendationBannerDismiss) }
                )
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }
            // Trailing space so the last item does not sit flush against the end of the scrollable
            // area.
            Spacer(modifier = Modifier.height(Dimens.size6x))
        }
        // Dismissing the dialog outside its buttons only hides it and emits no event.
        StateDialog(dialogState = dialogState, onDismissed = { dialogState.hide() }) {
            DefaultInfoDialogView(
                title = stringResource(id = R.string.settings_logout),
                message = stringResource(id = R.string.profile_fragment_logout_message),
                positiveButtonText = R.string.settings_logout,
                onPositiveClick = {
                    onEventAction(MenuEvent.ClearCredentials)
                    dialogState.hide()
                },
                negativeButtonText = R.string.cancel,
                onNegativeClick = { dialogState.hide() }
            )
        }
    }
}
