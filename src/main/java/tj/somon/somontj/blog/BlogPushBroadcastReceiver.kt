/*
 * Receives a blog push broadcast, reports the click to Mindbox, and routes the URL by whether the
 * app process is in the foreground. In the foreground it sends a local ACTION_SHOW_BLOG_DIALOG
 * broadcast. Otherwise it saves the URL and starts BlogBringToFrontActivity. The companion reads
 * and clears that saved URL, sharing the "blog_push_prefs" file and "pending_blog_url" key with
 * BlogBringToFrontActivity.
 */
package tj.somon.somontj.blog

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cloud.mindbox.mobile_sdk.Mindbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class BlogPushBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the URL extra is dropped before anything else, including the Mindbox
        // report.
        val blogUrl = intent.getStringExtra("extra_blog_url") ?: return
        Timber.d("BlogPushBroadcastReceiver: received url = $blogUrl")

        // goAsync keeps the broadcast alive after onReceive returns, until finish() in the finally
        // block. That block runs whether or not onPushClicked throws.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Mindbox.onPushClicked(context, intent)
            } catch (e: Exception) {
                Timber.e(e, "Mindbox.onPushClicked failed")
            } finally {
                pendingResult.finish()
            }
        }

        // This routing runs on the calling thread while the Mindbox coroutine may still be
        // running.
        if (isAppInForeground(context)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent("tj.somon.somontj.ACTION_SHOW_BLOG_DIALOG").apply {
                    putExtra("extra_blog_url", blogUrl)
                }
            )
        } else {
            savePendingBlogUrl(context, blogUrl)
            val stubIntent = Intent(context, BlogBringToFrontActivity::class.java).apply {
                // NEW_TASK is needed because a receiver's context is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("extra_blog_url", blogUrl)
            }
            context.startActivity(stubIntent)
        }
    }

    /**
     * Returns true only if some process has IMPORTANCE_FOREGROUND and a name equal to the package
     * name, so a process named like "pkg:remote" never matches. A null process list counts as
     * background.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses ?: return false
        val myPackage = context.packageName
        return processes.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.processName == myPackage
        }
    }

    private fun savePendingBlogUrl(context: Context, url: String) {
        context.getSharedPreferences("blog_push_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("pending_blog_url", url)
            .apply()
    }

    companion object {
        /**
         * Returns null when no URL is stored.
         */
        fun getPendingBlogUrl(context: Context): String? =
            context.getSharedPreferences("blog_push_prefs", Context.MODE_PRIVATE)
                .getString("pending_blog_url", null)

        /**
         * Removing the key makes later getPendingBlogUrl calls return null until a new URL is
         * saved.
         */
        fun clearPendingBlogUrl(context: Context) {
            context.getSharedPreferences("blog_push_prefs", Context.MODE_PRIVATE)
                .edit()
                .remove("pending_blog_url")
                .apply()
        }
    }
}
