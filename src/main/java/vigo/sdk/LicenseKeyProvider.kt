/*
 * Reads the manifest meta-data value "VigoLicenseKey". It accepts a string or numeric value and
 * returns it as text, or null otherwise.
 */
package vigo.sdk

import android.content.Context
import android.content.pm.PackageManager

class LicenseKeyProvider(private val ctx: Context) {
    fun getLicenseKey(): String? {
        val app = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        // A missing meta-data bundle throws here and is treated as no key.
        val rawKey = try {
            app.metaData.get("VigoLicenseKey")
        } catch (e: Throwable) {
            null
        }
        return when (rawKey) {
            is String -> rawKey
            is Int -> rawKey.toString()
            is Long -> rawKey.toString()
            else -> null
        }
    }
}
