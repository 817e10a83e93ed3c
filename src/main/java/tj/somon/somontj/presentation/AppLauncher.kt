/*
 * Starts the app by making one screen the new root of the shared Cicerone Router, and pushes later
 * screens on top of it. startApp first posts a toast through SystemMessageNotifier when free space
 * is low, but the launch goes on either way. It then picks the root: the debug screen only when
 * LOCAL_DEBUG is on and PrefManager reports a first launch, otherwise the splash screen carrying
 * the optional tab and saved-search arguments.
 */
package tj.somon.somontj.presentation

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.aldenex.ResourcesProvider
import javax.inject.Inject
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.message.SystemMessage
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.utils.FileUtil

/**
 * On in local debug builds only: the first launch then opens the debug screen (server choice)
 * before the app.
 */
private const val LOCAL_DEBUG = false

class AppLauncher @Inject constructor(
    private val router: Router,
    private val systemMessageNotifier: SystemMessageNotifier,
    private val resourceManager: ResourcesProvider,
    private val prefManager: PrefManager
) {

    /**
     * The defaults (-1, false, -1, null) go unchanged to SplashScreen; the debug screen takes none
     * of them.
     */
    fun startApp(
        tab: Int = -1,
        savedSearch: Boolean = false,
        savedSearchId: Long = -1,
        savedSearchModel: SavedSearchModel? = null
    ) {
        val availableSpace = FileUtil.availableSpace()
        // Compared with FileUtil.availableSpace() as it returns it, so a value of 99.5 sends the
        // warning and 100 does not.
        if (availableSpace < 100f) {
            systemMessageNotifier.send(SystemMessage(resourceManager.getString(R.string.warning_available_space), SystemMessageType.TOAST))
        }
        Timber.v("Доступно %.2f", availableSpace)
        if (LOCAL_DEBUG && prefManager.getFirstLaunch()) {
            // newRootScreen clears the back stack, so Back from the root leaves the app rather
            // than returning to an earlier screen.
            router.newRootScreen(Screens.DebugScreen)
        } else {
            router.newRootScreen(Screens.SplashScreen(tab, savedSearch, savedSearchId, savedSearchModel))
        }
    }

    fun openScreen(screen: Screen) {
        // navigateTo adds the screen on top of the current stack, keeping the root set by startApp
        // below it.
        router.navigateTo(screen)
    }

}
