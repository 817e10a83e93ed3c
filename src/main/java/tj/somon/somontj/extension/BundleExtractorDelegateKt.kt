package tj.somon.somontj.extension

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Reads the intent extra under key once, on first access; defaultValue when it is absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> extra(key: String, defaultValue: T? = null): BundleExtractorDelegate<Activity, T> {
    val reader = ActivityExtraReader().also {
        it.key = key
        it.defaultValue = defaultValue
    }
    return BundleExtractorDelegate { activity -> reader(activity) as T }
}

/**
 * Reads the fragment argument under key once, on first access; null when it is absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> argument(key: String): BundleExtractorDelegate<Fragment, T> = argument(key, null as T)

/**
 * Reads the fragment argument under key once, on first access; defaultValue when it is absent.
 * The default is typed T, so that a null default leaves T the property's type and not Nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> argument(key: String, defaultValue: T): BundleExtractorDelegate<Fragment, T> {
    val reader = FragmentArgumentReader().also {
        it.key = key
        it.defaultValue = defaultValue
    }
    return BundleExtractorDelegate { fragment -> reader(fragment) as T }
}
