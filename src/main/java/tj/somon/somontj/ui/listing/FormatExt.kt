/*
 * Builds the comma-separated caption strings shown under listing items. Each builder collects
 * optional pieces in a list: a date and time pair, a name, the city name and the joined district
 * names. It then drops null or empty entries and joins the rest with ", ". Date pieces come from
 * formatDateTime, which labels the day relative to the server clock in the given zone. City pieces
 * come from formatCity, which adds districts only when the VIEW_SECOND_GEO_LEVEL build flag is
 * set.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import android.text.TextUtils
import com.syverix.core.network.providers.ServerTimeProvider
import net.syverix.jacars.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import timber.log.Timber
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.utils.timeago.TimeAgo
import java.util.Date
import java.util.TimeZone

fun Context.formatVacancyCityTime(
    raisedDate: Date?,
    city: City?,
    districts: List<District>,
    timeZone: String? = TimeZone.getDefault().id
): String {
    val all = mutableListOf<String?>()
    if (raisedDate != null) {
        all.addAll(formatDateTime(this, raisedDate, timeZone))
    }

    all.add(city?.name)
    if (BuildConfig.VIEW_SECOND_GEO_LEVEL && districts.isNotEmpty()) {
        // Districts are joined with "," and no space, so they form one entry, and a null name
        // leaves an empty segment: [A, null, B] gives "A,,B".
        all.add(districts.joinToString(",") { it.name ?: "" })
    }

    // A missing date or a null city name is simply skipped, so no stray separators appear, e.g.
    // ["Today", time, null] becomes "Today, <time>".
    return all.filter { !it.isNullOrEmpty() }.joinToString(", ")
}


fun Context.formatGridVacancyCityTime(
    name: String,
    raisedDate: Date?,
    city: City?,
    districts: List<District>,
    timeZone: String? = TimeZone.getDefault().id
): String {
    val all = mutableListOf<String?>()
    if (raisedDate != null) {
        all.addAll(formatDateTime(this, raisedDate, timeZone))
    }

    all.add(name)
    all.add(city?.name)
    // Unlike formatVacancyCityTime, districts are added here regardless of VIEW_SECOND_GEO_LEVEL.
    if (districts.isNotEmpty()) {
        all.add(districts.joinToString(",") { it.name ?: "" })
    }

    return all.filter { !it.isNullOrEmpty() }.joinToString(", ")
}

fun Context.formatCityTime(
    raisedDate: Date?,
    city: City?,
    districts: List<District>,
    timeZone: String?
) : String {
    val all = mutableListOf<String?>()
    if (raisedDate != null) {
        all.addAll(formatDateTime(this, raisedDate, timeZone))
    }
    all.addAll(formatCity(city, districts))

    return all.filter { !it.isNullOrEmpty() }.joinToString(", ")
}

fun Context.formatCityTime(aLiteAd: LiteAd) : String {
    val all = mutableListOf<String?>()

    // Uses a single relative "time ago" text built from the ad's raised timestamp instead of the
    // date and time pair.
    all.add(TimeAgo.using(aLiteAd.raised.time, resources))
    val city = aLiteAd.city
    // Null districts are treated as none.
    val districts = aLiteAd.districts ?: emptyList()
    all.addAll(formatCity(city, districts))

    return all.filter { !it.isNullOrEmpty() }.joinToString(", ")
}

fun formatCity(city: City?, districts: List<District>) : List<String?> {
    val all: MutableList<String?> = mutableListOf()

    all.add(city?.name)
    if (BuildConfig.VIEW_SECOND_GEO_LEVEL && districts.isNotEmpty()) {
        all.add(districts.joinToString(",") { it.name ?: "" })
    }

    return all
}


/**
 * Always returns two entries: the day label or date first, then the time.
 */
private fun formatDateTime(context: Context, raisedDate: Date, timeZone: String?): List<String> {
    // A null or empty zone skips the relative labels and uses the plain date.
    val date = if (TextUtils.isEmpty(timeZone)) {
        FormatHelper.formatDate(context, raisedDate)
    } else {
        try {
            val zone = DateTimeZone.forID(timeZone)
            val dateTime = DateTime(raisedDate, zone)
            // Both ends are cut to midnight in the same zone, so the difference counts calendar
            // days: raised at 23:50 yesterday with server time 00:10 today gives days = 1, which
            // shows "yesterday".
            val now = DateTime(ServerTimeProvider.now(context), zone).withTimeAtStartOfDay()
            val days =
                Interval(dateTime.withTimeAtStartOfDay(), now).toDuration().standardDays
            when (days) {
                0L -> context.getString(R.string.today)
                1L -> context.getString(R.string.yesterday)
                else -> FormatHelper.formatDate(context, raisedDate)
            }
        } catch (e: IllegalArgumentException) {
            Timber.w("Timezone not recognized: %s", timeZone)
            FormatHelper.formatDate(context, raisedDate)
        }
    }

    val time = FormatHelper.formatTime(context, raisedDate.time)
    return listOf(date, time)
}
