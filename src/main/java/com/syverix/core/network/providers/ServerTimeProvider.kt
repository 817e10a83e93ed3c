/*
 * Estimates the server's current time from the HTTP Date header and keeps separate Date stamps for
 * two tree downloads, all in default shared preferences. setFromDateHeader stores the server time
 * together with the device's elapsed-since-boot clock, and now adds the time elapsed since then.
 * Tree stamps are saved from response headers, read back in HTTP date format, and reset to -1 by
 * clearTreeTime.
 */
package com.syverix.core.network.providers

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.preference.PreferenceManager
import androidx.core.content.edit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Headers
import timber.log.Timber

@Singleton
class ServerTimeProvider @Inject constructor(private val context: Context) {

    companion object {

        /**
         * Usable without an instance; writes the same keys and value as the instance
         * clearTreeTime.
         */
        fun clearTreeTime(context: Context) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = prefs.edit()
            editor.putLong("tree_v2_server.time", -1L)
                .putLong("lite_tree_server.time", -1L)
            editor.apply()
        }

        @JvmStatic
        fun now(context: Context): Long {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            if (prefs.contains("server.time")) {
                val serverTime = prefs.getLong("server.time", 0)
                val localTime = prefs.getLong("local.time", 0)
                val elapsed = SystemClock.elapsedRealtime()
                // A clock reading below the stored one means the device has rebooted since then.
                if (elapsed < localTime) return 0
                // Example: server.time 1,000,000 was saved at elapsed 5,000; at elapsed 8,000 this
                // returns 1,003,000.
                return serverTime + (elapsed - localTime)
            }
            return 0
        }
    }

    /**
     * Lazy, so the preferences file is only opened on first use; it is the same file the companion
     * functions read.
     */
    val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun setFromDateHeader(headers: Headers) {
        set(headers)
    }

    fun now(): Long = now(context)

    /**
     * Wipes the whole default preferences file, not only this class's keys.
     */
    fun clear() {
        prefs.edit {
            clear()
        }
    }

    fun clearTreeTime() {
        val editor = prefs.edit()
        editor.putLong("tree_v2_server.time", -1L)
            .putLong("lite_tree_server.time", -1L)
        editor.apply()
    }

    /**
     * A missing or unparseable header leaves the stored pair untouched, so now keeps using the
     * earlier sample.
     */
    private fun set(aHeaders: Headers) {
        val date = aHeaders.getDate("Date")
        if (date != null) {
            Timber.w("Date header is: %s", date)
            set(date.time)
        } else {
            Timber.w("Date header is null")
        }
    }

    private fun set(aTimeMillis: Long) {
        val editor = prefs.edit()
        editor.putLong("server.time", aTimeMillis)
        // Must be saved along with the server time, because now measures elapsed time from this
        // reading.
        editor.putLong("local.time", SystemClock.elapsedRealtime())
        editor.apply()
    }

    private fun setServerTime(key: String, aTimeMillis: Long) {
        val editor = prefs.edit()
        editor.putLong(key, aTimeMillis)
        editor.apply()
    }

    fun getTreeV2ServerTime(): String? = getServerDate("tree_v2_server.time")

    fun getLiteTreeServerTime(): String? = getServerDate("lite_tree_server.time")

    private fun getServerDate(key: String): String? {
        if (!prefs.contains(key)) return null
        val serverTime = prefs.getLong(key, 0)
        // A stored 0 counts as no value.
        if (serverTime == 0L) return null
        return serverTimeFormat(Date(serverTime))
    }

    fun setTreeV2ServerTime(headers: Headers) {
        saveServerTime(headers, "tree_v2_server.time")
    }

    fun setLiteTreeServerTime(headers: Headers) {
        saveServerTime(headers, "lite_tree_server.time")
    }

    private fun saveServerTime(headers: Headers, key: String) {
        val date = headers.getDate("Date")
        if (date != null) {
            Timber.w("Date header is: %s", date)
            setServerTime(key, date.time)
        } else {
            Timber.w("Date header is null")
        }
    }

    private fun serverTimeFormat(date: Date?): String? {
        if (date == null) return null
        // Gives the RFC 1123 form used by HTTP Date headers, e.g. Thu, 01 Jan 1970 00:00:00 GMT
        // for Date(0).
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale("EN"))
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(date)
    }
}
