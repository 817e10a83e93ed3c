package tj.somon.somontj.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Device capabilities that size caches and preloading.
 */
object Hardware {

    /**
     * How many list items ahead Glide preloads: fewer on low-memory devices.
     */
    @JvmStatic
    fun getPreloadSize(context: Context): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if (activityManager == null || activityManager.isLowRamDevice) 2 else 6
    }
}
