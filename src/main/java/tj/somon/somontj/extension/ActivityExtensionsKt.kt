/*
 * Adds Activity helpers for asking for an in-app Play review, opening a URL in a browser with or
 * without extra HTTP headers, showing a dialog that leads to the app's system details screen, and
 * letting the window draw behind the status bar. Each browser helper catches any exception from
 * building or starting its intent. It then shows a short toast with the URL, so the caller never
 * sees the failure.
 */
package tj.somon.somontj.extension

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import net.syverix.jacars.R

/**
 * The receiver is nullable, so a caller without an activity can call this and nothing happens.
 */
fun Activity?.launchReviewFlow() {
    if (this == null) return
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    // The review screen opens only when the request task succeeds; a failed request is dropped
    // silently.
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo: ReviewInfo = task.result
            manager.launchReviewFlow(this@launchReviewFlow, reviewInfo)
        }
    }
}

/**
 * Opens the URL with ACTION_VIEW in whatever app handles it; a failure such as no matching
 * activity ends in the error toast.
 */
fun Activity.openBrowser(
    url: String?
) {
    try {
        //(1) Create new Intent to display a web page
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.chat_message_web_url_open_error) + url, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Unlike the other overloads, this one starts nothing itself: the intent goes to the given
 * launcher, so its result returns to whoever registered it. A null launcher makes the call do
 * nothing at all.
 */
fun Activity.openBrowser(
    launcher: ActivityResultLauncher<Intent>?,
    url: String?,
    params: Map<String, String>
) {
    try {
        //(1) Create new Intent to display a web page
        val paramsBundle = Bundle() //(2) Create 'Bundle' for headers
        params.forEach { param ->
            paramsBundle.putString(param.key, param.value) //(3) Fill your 'Bundle' according to your needs
        }
        launcher?.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // Each map entry becomes one header name and value; an empty map still attaches an
            // empty bundle.
            putExtra(Browser.EXTRA_HEADERS, paramsBundle) //(4) Add http headers to your intent
        })
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.chat_message_web_url_open_error) + url, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Same as the launcher overload, but it starts the intent directly, so no result comes back.
 */
fun Activity.openBrowser(
    url: String?,
    params: Map<String, String>
) {
    try {
        //(1) Create new Intent to display a web page
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val paramsBundle = Bundle() //(2) Create 'Bundle' for headers
        params.forEach { param ->
            paramsBundle.putString(param.key, param.value) //(3) Fill your 'Bundle' according to your needs
        }
        browserIntent.putExtra(Browser.EXTRA_HEADERS, paramsBundle) //(4) Add http headers to your intent
        startActivity(browserIntent)
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.chat_message_web_url_open_error) + url, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Opens the URL in the device's browser app and not in any app that claims the link, then closes
 * this activity.
 */
fun Activity.openDeeplinkInBrowser(url: String?) {

    try {
        // The selector intent restricts resolution to the main activity of an app in the browser
        // category.
        val newIntent = Intent.makeMainSelectorActivity(
            Intent.ACTION_MAIN,
            Intent.CATEGORY_APP_BROWSER
        )

        newIntent.data = Uri.parse(url)
        startActivity(newIntent)
        // Runs only if startActivity returned without throwing; on failure the activity stays open
        // and the toast puts a space before the URL.
        finish()
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.chat_message_web_url_open_error) + " " + url, Toast.LENGTH_SHORT).show()
    }

}


/**
 * The button does not start anything: it builds an app-details settings intent and hands it to
 * positiveClick, which decides how to launch it.
 */
fun Activity.showPermissionRationalDialog(
    title: String? = null,
    message: String = getString(R.string.gallery_permission_rational_title),
    positiveBtn: String = getString(R.string.gallery_permission_rational_btn_text),
    positiveClick: (Intent) -> Unit
) {
    val builder = AlertDialog.Builder(this)
    // The title is set only when one is given; the message and button text fall back to the string
    // resources.
    title?.let(builder::setTitle)
    builder
        .setMessage(message)
        .setPositiveButton(positiveBtn) { _, _ ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The package name is hard-coded here instead of being read from the activity.
            intent.data = Uri.fromParts("package", "net.syverix.jacars", null)
            positiveClick(intent)
        }
        .create()
        .show()
}

/**
 * Does nothing when the activity has no window.
 */
fun Activity.transparentStatusBar(transparent: Boolean) {
    window?.apply {
        if (transparent) {
            // API 30 and above use decor fitting; older versions set or clear flag 512 on the
            // window.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                setFlags(
                    512, 512
                )
            }
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(true)
            } else {
                clearFlags(512)
            }
        }
    }
}
