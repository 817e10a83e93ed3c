/*
 * Formats epoch milliseconds as text using date and time patterns taken from string resources. The
 * time zone is the one saved in AppSettings, or the device default when none is saved. Month names
 * come from a separate resource table computed in UTC.
 */
package tj.somon.somontj.model.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.syverix.jacars.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import tj.somon.somontj.utils.AppSettings;

public final class FormatHelper {

    private FormatHelper() {
    }

    public static String formatFullMonth(@NonNull final Context aContext, final long aTimeMillis) {
        // The month is read in UTC, not the app time zone, so a time near midnight at a month
        // boundary can name a different month than formatDate shows.
        final int monthNum = new DateTime(aTimeMillis, DateTimeZone.UTC).getMonthOfYear();
        // getMonthOfYear gives 1 to 12, so subtracting 1 indexes the twelve-entry array. For
        // example, a March time gives 3 and picks march.
        return aContext.getString(new int[]{
                R.string.january,
                R.string.february,
                R.string.march,
                R.string.april,
                R.string.may,
                R.string.june,
                R.string.july,
                R.string.august,
                R.string.september,
                R.string.october,
                R.string.november,
                R.string.december}[monthNum - 1]);
    }

    public static String formatShortDate(@NonNull final Context aContext, final long aTimeMillis) {
        final String format = aContext.getString(R.string.short_date_format);
        return format(aContext, format, aTimeMillis);
    }

    public static String formatDate(@NonNull final Context aContext, final long aTimeMillis) {
        final String format = aContext.getString(R.string.standard_date_format);
        return format(aContext, format, aTimeMillis);
    }

    public static String formatDate(@NonNull final Context aContext, @NonNull final Date aDate) {
        final String format = aContext.getString(R.string.standard_date_format);
        return format(aContext, format, aDate.getTime());
    }

    public static String formatDateTime(@NonNull final Context aContext, final long aTimeMillis) {
        final String format = aContext.getString(R.string.ad_date_time_format);
        return format(aContext, format, aTimeMillis);
    }

    public static String formatTime(@NonNull final Context aContext, final long aTimeMillis) {
        final String format = aContext.getString(R.string.standard_time_format);
        return format(aContext, format, aTimeMillis);
    }

    public static String formatPhoneNumber(String phoneNumber) {
        // Returns the input unchanged, null included.
        return phoneNumber;
    }

    private static String format(@NonNull final Context aContext, final String aPattern, final long aTimeMillis) {
        // A new SimpleDateFormat on each call avoids sharing that class, which is not thread-safe.
        // Locale.US makes text fields in the pattern, such as month names, come out in English
        // whatever the device locale.
        final DateFormat format = new SimpleDateFormat(aPattern, Locale.US);
        format.setTimeZone(getTimeZone(aContext));
        return format.format(new Date(aTimeMillis));
    }

    private static TimeZone getTimeZone(@NonNull final Context aContext) {
        String timezone = AppSettings.getTimezone();
        // A stored zone id that TimeZone does not recognise resolves to GMT rather than to the
        // device default.
        return timezone != null ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
    }

}
