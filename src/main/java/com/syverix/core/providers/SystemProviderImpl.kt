/*
 * Carries out the SystemProvider actions by starting Android activities from the injected Context.
 * Every launch sets FLAG_ACTIVITY_NEW_TASK, which Android requires when that context is not an
 * Activity. Each action handles failure in its own way. The URL openers show a toast and return
 * false, and the dialer shows a toast. WhatsApp falls back to its store page, and the map launch
 * has no handler.
 */
package com.syverix.core.providers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import java.util.Locale
import javax.inject.Inject
import net.syverix.jacars.R

class SystemProviderImpl @Inject constructor(
    private val context: Context
): SystemProvider {
    /**
     * Only ActivityNotFoundException, meaning no app handles the URI, is turned into a toast and
     * false. Other exceptions propagate to the caller.
     */
    override fun openUrl(url: String): Boolean {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, R.string.not_open_url, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Opens the URL in a Custom Tab. Any exception during the launch shows the same toast and
     * returns false.
     */
    override fun openUrlInApp(url: String): Boolean {
        try {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(context, url.toUri())
        } catch (ex: Exception) {
            Toast.makeText(context, R.string.not_open_url, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * A value beginning with "https" is opened as a link. Anything else, including an "http" link,
     * is treated as a phone number. Any exception, or WhatsApp not being installed, sends the user
     * to the store page instead.
     */
    override fun handleWhatsappClick(whatsapp: String) {
        try {
            if (isWhatsappInstalled(context)) {
                if (whatsapp.startsWith("https")) {
                    handleWhatsappBotClick(whatsapp)
                } else {
                    handleWhatsappPhoneClick(whatsapp)
                }
            } else {
                tryOpenWhatsappInMarket(context)
            }
        } catch (e: Exception) {
            tryOpenWhatsappInMarket(context)
        }
    }

    private fun handleWhatsappPhoneClick(phone: String) {
        val url = "https://api.whatsapp.com/send?phone=$phone"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun handleWhatsappBotClick(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Tries the store app's market link first and opens the store's web page if no app handles it.
     * A failure of that second launch is not caught here. When this is called from the catch block
     * in handleWhatsappClick, that failure reaches its caller.
     */
    private fun tryOpenWhatsappInMarket(context: Context) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.whatsapp")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * The app counts as installed when the package manager can find com.whatsapp.
     * NameNotFoundException gives false.
     */
    private fun isWhatsappInstalled(context: Context): Boolean {
        return try {
            context
                .getPackageManager()
                .getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. Any failure shows a toast.
     */
    override fun handleCallToPhone(phone: String) {
        try {
            val number = "tel:$phone"
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse(number))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context,
                context.getString(R.string.error_call_phone),
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun openGoogleMaps(latitude: Double, longitude: Double) {
        // Locale.US keeps a dot as the decimal separator. %f gives six decimals, so 55.75, 37.62
        // becomes geo:55.750000,37.620000.
        val uri = String.format(
            Locale.US,
            "geo:%f,%f",
            latitude,
            longitude)
        // Any app registered for geo URIs may handle this. If none exists,
        // ActivityNotFoundException propagates to the caller.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
