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
        state = MenuState.UiState(
            menuItems = MenuItem.values().toList(),
            user = Profile(),
            activeAdsCount = 2,
            totalAdsCount = 4,
            userBalanceUsd = "100",
            subscriptionActive = true,
            hasRecommendation = true,
            isBusinessUser = true,
            isLoggedIn = true
        ),
        onFirstAction = {},
        onSecondAction = {},
        onEvent = {}
    )
}
