/*
 * Context and Resources helpers for colour and drawable lookup, dark-mode and process checks, a
 * lambda-backed BroadcastReceiver, and currency queries. Every currency query reads through
 * getCachedCurrencies. That function decodes the JSON stored in the currencies shared preferences
 * once and keeps the list in CachedResources. The multi-currency queries then keep only entries
 * with useInMultiCurrency set.
 */
@file:JvmName("ContextExtKt")
@file:JvmMultifileClass

package tj.somon.somontj.extension

import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.gson.Gson

import tj.somon.somontj.model.CachedCurrencies
import tj.somon.somontj.model.SimpleCurrencyParams

fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.drawable(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(this, drawableRes)

fun Context.getCurrencies(): List<SimpleCurrencyParams> =
    getCachedCurrencies(this)
        .filter { it.useInMultiCurrency }

/**
 * Returns the first default currency among the multi-currency ones, or -1 when none is default or
 * nothing is cached yet.
 */
fun Context.getDefaultCurrencyId(): Int = getCurrencies().find { it.isDefault }?.currencyId ?: -1

/**
 * Searches the whole cached list, unlike the next function, which only finds currencies enabled
 * for multi-currency use.
 */
fun Context.getCurrencyShortNameById(currencyId: Int): String? =
    getCachedCurrencies(this)
        .find { it.currencyId == currencyId }
        ?.currencyShortName

fun Context.getCurrencyShortNameUsedInMultiCurrencyById(currencyId: Int): String? =
    getCurrencies().find { it.currencyId == currencyId }?.currencyShortName

fun getCachedCurrencies(context: Context): List<SimpleCurrencyParams> {
    with(CachedResources) {
        if (cachedCurrencies == null) {
            val sharedPreferences = context.getSharedPreferences("currencies_pref_key", Context.MODE_PRIVATE)
            val currenciesJson = sharedPreferences.getString("currencies_key", null)

            // Until the app has stored the currencies nothing is cached, so that a read before then
            // does not leave the process without them.
            cachedCurrencies = currenciesJson?.let {
                Gson().fromJson(it, CachedCurrencies::class.java).currencies
            }
        }

        // Callers get an empty list, never null, while nothing is stored.
        return cachedCurrencies.orEmpty()
    }
}

fun Resources.isDarkMode(): Boolean {
    val darkModes = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_NIGHT_UNDEFINED
    // Masks uiMode down to its night bits before comparing, so other uiMode flags do not change
    // the result.
    return this.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == darkModes
}

fun Context.isDarkMode(): Boolean = resources.isDarkMode()

/**
 * Glide may load into this context only while its activity, if any, is neither finishing nor
 * destroyed.
 */
fun Context?.isValidContextForGlide(): Boolean {
    // Any non-null context that is not an Activity counts as valid.
    val activity = this as? Activity ?: return this != null
    return !activity.isDestroyed && !activity.isFinishing
}

/**
 * This is false when the process name cannot be found, because a null name never equals the
 * package name.
 */
fun Context.isMainProcess() = this.packageName == this.applicationProcessName()

private fun Context.applicationProcessName(): String? {
    val pid = android.os.Process.myPid()
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}

fun BroadcastReceiver(receiver: (Context, Intent) -> Unit): BroadcastReceiver =
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, data: Intent) {
            receiver(context, data)
        }
    }
