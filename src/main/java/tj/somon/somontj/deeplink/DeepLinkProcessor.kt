/*
 * Declares how deep links become navigation. The getters report what a link points to, and each
 * process method handles one kind of link. Methods whose outcome can vary take callbacks, so the
 * result reaches the caller through the lambda it passes rather than through a return value.
 */
package tj.somon.somontj.deeplink

import android.os.Bundle
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs

interface DeepLinkProcessor {

    fun getNewBuildingsArgs(): NewBuildingsFlowArgs?

    fun getCategoryIdFromDeeplink(): Int

    fun getNavigateTypeFromDeeplink(): Int

    fun isNewBuildingsDeeplink(): Boolean

    fun processWalletDeepLink()

    fun processLoginDeepLink()

    fun processCategoryDeepLink(deepLink: String, processCategoryFail: () -> Unit)

    fun processSettingsDeepLink()

    fun processChatsDeepLink()

    fun processFavoriteDeepLink(isFavoriteSearches: Boolean)

    fun processMyAdvertsDeeplink()

    /**
     * The bundle may be null here; a found author id is passed to onExtractAuthorId.
     */
    fun processAuthorAdvertsDeeplink(
        deepLink: Bundle?,
        onExtractAuthorId: (String) -> Unit
    )

    fun processProfileDeeplink()

    fun processPackagesDeeplink()

    fun processPaymentsDeepLink()

    fun processAdvertDeepLink(
        deepLink: Bundle,
        onCheckAdvertSuccess: (Int) -> Unit,
        onCheckAdvertTemp: () -> Unit,
        onCheckAdvertFail: () -> Unit
    )

    fun processNewBuildingProjectDeeplink(
        deepLink: Bundle,
        onNewBuildingFailureLoading: () -> Unit,
        openNewBuildingList: () -> Unit
    )

    /**
     * deepLink defaults to null, so callers may pass only the two callbacks, by name.
     */
    fun processSuccessDeeplink(
        deepLink: Bundle? = null,
        onCheckAdvertSuccess: (Int) -> Unit,
        onCheckAdvertFail: () -> Unit
    )
}
