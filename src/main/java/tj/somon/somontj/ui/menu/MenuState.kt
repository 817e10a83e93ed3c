package tj.somon.somontj.ui.menu

import com.aldenex.base.BaseState
import tj.somon.somontj.domain.entity.Profile

/**
 * UiState is the screen state (isSingleAction = false); the effects keep the default of true, so
 * they go through the effect channel that MenuFragment handles.
 */
sealed class MenuState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Defaults describe the screen before data arrives: no menu items, no profile, zero ad counts
     * and an empty balance.
     */
    data class UiState(
        val menu: List<MenuItem> = emptyList(),
        val profile: Profile? = null,
        val activeAdsCount: Int = 0,
        val totalAdsCount: Int = 0,
        val balance: String = "",
        val showRecommendationBanner: Boolean = false,
        val isAuthenticated: Boolean = false,
        val paidServiceEnabled: Boolean = false,
        val showPropertyValuation: Boolean = false,
    ) : MenuState(isSingleAction = false)

    sealed interface Effect {
        data class ShowCommonLoader(val isShow: Boolean) : MenuState()
        data class ShowClearCredentialsErrorDialog(val message: String) : MenuState()
        data object PerformLogOut : MenuState()
        data object ShareApp : MenuState()
        data object StartTopUpScreen : MenuState()
    }
}
