package tj.somon.somontj

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import moxy.MvpFacade
import moxy.PresenterStore
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Test helper: the activities a test opens (set up as Android starts them), closed last-opened first. */
class OpenedActivities {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The user leaves [activity] for another app and comes back to it. */
    fun leaveAndReturn(activity: Activity) {
        controllers.single { it.get() === activity }.pause().stop().restart().resume()
    }

    /**
     * The app's process ends while [activity] is in the background, its presenters with it, and
     * Android makes the activity anew from the state it saved: the new one.
     */
    fun <T : Activity> restoreInNewProcess(activity: T): T {
        val saved = Bundle()
        controllers.single { it.get() === activity }.pause().saveInstanceState(saved).stop().destroy()
        MvpFacade.getInstance().presenterStore = PresenterStore()
        return Robolectric.buildActivity(activity.javaClass, activity.intent).also { controllers += it }.setup(saved).get()
    }

    /** Closes those that are still alive. */
    fun closeAll() = controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
}

/**
 * A copy of the intent as Android hands it over: its extras cross to the system and back, so the
 * other side gets copies (Robolectric would hand over the same objects), read with the app's classes.
 */
fun Intent.parceled(): Intent {
    val parcel = Parcel.obtain()
    try {
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(OpenedActivities::class.java.classLoader) }
    } finally {
        parcel.recycle()
    }
}
