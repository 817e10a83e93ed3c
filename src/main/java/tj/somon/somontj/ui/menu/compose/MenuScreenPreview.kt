/*
 * Previews the whole menu screen from a hand-built UiState: an authenticated user with a default
 * Profile and every menu entry, in light and dark themes.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuState

@PreviewLightDark
@Composable
private fun MenuScreenPreview() {
    MenuScreen(
        uiState = MenuState.UiState(
            menu = MenuItem.values().toList(),
            profile = Profile(),
            activeAdsCount = 2,
            totalAdsCount = 4,
            balance = "100",
            paidServiceEnabled = true,
            showRecommendationBanner = true,
            isAuthenticated = true
        ),
        onProfileClick = {},
        onBalanceClick = {},
        onEventAction = {}
    )
}
