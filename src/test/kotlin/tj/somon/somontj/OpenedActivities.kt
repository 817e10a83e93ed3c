package tj.somon.somontj

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Test helper: the activities a test opens (set up as Android starts them), closed last-opened first. */
class OpenedActivities {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** Closes those that are still alive. */
    fun closeAll() = controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
}
