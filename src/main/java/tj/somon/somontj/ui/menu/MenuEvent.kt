/*
 * Lists the menu screen's events as a sealed hierarchy, so an exhaustive when covers each case;
 * most are argument-free objects, while avatar picking, menu item clicks, push and deep-link
 * openings carry data.
 */
package tj.somon.somontj.ui.menu

import android.net.Uri
import tj.somon.somontj.push.PushType

sealed class MenuEvent {
    /**
     * A plain class, not a data class: two events with the same Uri are not equal.
     */
    class PickAvatarImage(val uri: Uri) : MenuEvent()
    data object ClearCredentials : MenuEvent()
    data object DeleteLogo : MenuEvent()
    data object UpdateBalance : MenuEvent()
    data object OnHomeEvaluationClick : MenuEvent()
    data class OnMenuItemClick(val menuItem: MenuItem) : MenuEvent()
    data object OnMyAdsClick : MenuEvent()
    data object OnWalletClick : MenuEvent()
    data object OnRecommendationBannerClick : MenuEvent()
    data object OnRecommendationBannerDismiss : MenuEvent()
    data object OnResumeCalled : MenuEvent()
    data class OpenScreenFromPush(val pushType: PushType) : MenuEvent()
    data class OpenScreenFromDeepLink(val screenCode: Int) : MenuEvent()
}
