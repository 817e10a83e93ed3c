/*
 * Counts activities between start and stop, and calls UserPresence.update when the count goes from
 * zero to one, that is, when the app comes to the foreground.
 */
package tj.somon.somontj

import android.app.Activity
import android.os.Bundle
import tj.somon.somontj.presence.UserPresence

class UserPresenceUpdater : android.app.Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started and not yet stopped.
     */
    private var mCount = 0

    override fun onActivityStarted(activity: Activity) {
        mCount++

        if (mCount == 1) {
            UserPresence.update()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        mCount--
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
