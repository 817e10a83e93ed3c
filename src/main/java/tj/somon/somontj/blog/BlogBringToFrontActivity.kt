/*
 * Handles a tapped blog push: reports the click to Mindbox in the background, then passes the blog
 * URL on and closes itself without showing any UI. If it is alone in its task it restarts
 * AppActivity with the URL. Otherwise it stores the URL and sends a local ACTION_SHOW_BLOG_DIALOG
 * broadcast.
 */
package tj.somon.somontj.blog

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cloud.mindbox.mobile_sdk.Mindbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import tj.somon.somontj.AppActivity

class BlogBringToFrontActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val blogUrl = intent.getStringExtra("extra_blog_url")

        // The report starts before the blank-URL check, so the click is reported even when the
        // activity exits early. An exception there is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Mindbox.onPushClicked(applicationContext, intent)
            } catch (e: Exception) {
                Timber.e(e, "Mindbox.onPushClicked failed")
            }
        }

        if (blogUrl.isNullOrBlank()) {
            finish()
            return
        }

        if (isTaskRoot) {
            // Других активити в задаче нет — запускаем AppActivity в новой задаче
            val intent = Intent(this, AppActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK clears any existing task of AppActivity before
                // starting it, so the URL arrives with a fresh start.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("extra_blog_url", blogUrl)
            }
            startActivity(intent)
        } else {
            // Сохраняем URL и отправляем broadcast
            savePendingBlogUrl(blogUrl)
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("tj.somon.somontj.ACTION_SHOW_BLOG_DIALOG").apply {
                    putExtra("extra_blog_url", blogUrl)
                }
            )
        }

        finish()
    }

    /**
     * Uses the same file and key that BlogPushBroadcastReceiver.getPendingBlogUrl reads. apply()
     * writes asynchronously.
     */
    private fun savePendingBlogUrl(url: String) {
        getSharedPreferences("blog_push_prefs", MODE_PRIVATE)
            .edit()
            .putString("pending_blog_url", url)
            .apply()
    }
}
