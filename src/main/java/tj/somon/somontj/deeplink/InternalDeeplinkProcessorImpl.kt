/*
 * Handles in-app deep-link targets. A favourite-searches target restarts navigation at the splash
 * screen with the favourites arguments. Every other target only shows a short toast.
 */
package tj.somon.somontj.deeplink

import android.widget.Toast
import com.github.terrakok.cicerone.Router
import tj.somon.somontj.Application
import tj.somon.somontj.Screens
import javax.inject.Inject

class InternalDeeplinkProcessorImpl @Inject constructor(private val router: Router) :
    InternalDeeplinkProcessor {

    override fun processInternalDeeplink(target: String) {
        if (target.contains("favsearches")
            || target.contains("fav_searches")
        ) {
            router.newRootChain(Screens.SplashScreen(1, true))
        } else {
            Toast.makeText(Application.instance, "Not implemented yet", Toast.LENGTH_SHORT).show()
        }
    }
}
