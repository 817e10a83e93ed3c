/*
 * Formats chat timestamps as "today", "yesterday" or a date, measuring day differences against
 * server time from ServerTimeProvider. The app timezone from AppSettings is used when set. If that
 * timezone id is unknown, Joda throws IllegalArgumentException and the code falls back to
 * FormatHelper dates.
 */
package tj.somon.somontj.ui.chat.common

import android.content.Context
import android.text.TextUtils
import com.syverix.core.network.providers.ServerTimeProvider
import net.syverix.jacars.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.LocalDateTime
import timber.log.Timber
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.utils.AppSettings

/**
 * Without a configured timezone, it returns FormatHelper.formatDate alone, with no HH:mm suffix.
 * Otherwise it returns a day label plus the time, for example a message at 23:30 yesterday becomes
 * the "yesterday" string followed by " 23:30".
 */
fun MessageModel.formatDate(context: Context): String {
    // HH:mm comes from LocalDateTime in the configured zone, or the device default zone if unrecognized.
    var messagesTime = LocalDateTime(timestamp)
    val timezone = AppSettings.getTimezone()
    return if (TextUtils.isEmpty(timezone)) {
        FormatHelper.formatDate(context, timestamp)
    } else {
        val dateText: String = try {
            val timezoneForApi = DateTimeZone.forID(timezone)
            messagesTime = LocalDateTime(timestamp, timezoneForApi)
            val dateTime = DateTime(timestamp, timezoneForApi)
            val nowTime = DateTime(ServerTimeProvider.now(context), timezoneForApi)
            // Both ends are cut to the start of their day, so a message at 23:50 read at 00:05
            // counts as 1 day. Interval throws IllegalArgumentException if the message's day is
            // after the server's day, and the catch then falls back to the short date.
            val daysBetween = Interval(dateTime.withTimeAtStartOfDay(), nowTime.withTimeAtStartOfDay())
                .toDuration()
                .standardDays
            when (daysBetween) {
                0L -> context.getString(R.string.today)
                1L -> context.getString(R.string.yesterday)
                else -> FormatHelper.formatShortDate(context, timestamp)
            }
        } catch (e: IllegalArgumentException) {
            Timber.w("Timezone not recognized: %s", timezone)
            FormatHelper.formatShortDate(context, timestamp)
        }
        "$dateText ${messagesTime.toString("HH:mm")}"
    }
}

/**
 * For the chat list, this shows only the day label or the date, never the time. If no timezone is
 * set, a null zone is passed, and Joda treats that as the device default zone.
 */
fun FirebaseChatMessage.chatRoomDate(context: Context): String {
    val timezone = AppSettings.getTimezone()
    return when (TextUtils.isEmpty(timezone)) {
        true -> try {
            getRoomFormattedDate(context, timestamp)
        } catch (e: IllegalArgumentException) {
            FormatHelper.formatDate(context, timestamp)
        }
        false -> {
            try {
                val timezoneForApi = DateTimeZone.forID(timezone)
                getRoomFormattedDate(context, timestamp, timezoneForApi)
            } catch (e: IllegalArgumentException) {
                Timber.w("Timezone not recognized: %s", timezone)
                FormatHelper.formatDate(context, timestamp)
            }
        }
    }
}

/**
 * Matches formatDate's day counting. Ages of 2 days or more use FormatHelper.formatDate instead of
 * the short format.
 */
private fun getRoomFormattedDate(context: Context, timestamp: Long, timeZone: DateTimeZone? = null): String {
    val dateTime = DateTime(timestamp, timeZone)
    val nowTime = DateTime(ServerTimeProvider.now(context), timeZone)
    val daysBetween = Interval(dateTime.withTimeAtStartOfDay(), nowTime.withTimeAtStartOfDay())
        .toDuration()
        .standardDays
    return when (daysBetween) {
        0L -> context.getString(R.string.today)
        1L -> context.getString(R.string.yesterday)
        else -> FormatHelper.formatDate(context, timestamp)
    }
}
