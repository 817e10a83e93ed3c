/*
 * Builds listing captions that join a date-time label with a city and district label, using ", "
 * between them. The public methods create one StringBuilder and pass it to the private helpers,
 * which append to it in place, so the order of the calls sets the order of the output. Vacancy
 * captions put the location first and always begin with ", ". Other captions put the date-time
 * first. The date label is "today", "yesterday" or a formatted date, worked out in the given time
 * zone against ServerTimeProvider.now().
 */
package tj.somon.somontj.ui.listing;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Interval;

import timber.log.Timber;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.R;
import tj.somon.somontj.model.City;
import tj.somon.somontj.model.District;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.helpers.FormatHelper;
import tj.somon.somontj.utils.ServerTimeProvider;

public class Formats {
    public static String formatVacancyCityTime(final Context context, final Date raisedDate,
                                               final City city, final List<District> districts,
                                               final String timeZone) {
        StringBuilder builder = new StringBuilder();
        formatCity(builder, city, districts, true);
        // With isVacancy set, the no-district branch already writes a leading ", " before a
        // non-empty city name. This check adds one in every other case, so the result always
        // starts with ", ". For example, city "X" with no districts gives ", X, <date>, <time>".
        if(!builder.toString().startsWith(",")) {
            builder.insert(0, ", ");
        }
        builder.append(", ");
        formatDateTime(context, raisedDate, builder, timeZone);
        return builder.toString();
    }

    public static String formatCityTime(final Context context, final Date raisedDate,
                                        final City city, final List<District> districts,
                                        final String timeZone) {
        StringBuilder builder = new StringBuilder();
        formatDateTime(context, raisedDate, builder, timeZone);
        builder.append(", ");
        formatCity(builder, city, districts);
        return builder.toString();

    }

    public static String formatCityTime(final Context aContext, final LiteAd aLiteAd,
                                        final String aTimeZone) {
        StringBuilder builder = new StringBuilder();
        formatDateTime(aContext, aLiteAd.getRaised(), builder, aTimeZone);
        builder.append(", ");
        formatCity(builder, aLiteAd.getCity(), aLiteAd.getDistricts());
        return builder.toString();
    }

    private static void formatCity(final StringBuilder builder, City city, final List<District> districts) {
        formatCity(builder, city, districts, false);
    }

    private static void formatCity(final StringBuilder builder, City city,
                                   final List<District> districts, boolean isVacancy) {
        // Districts appear only when the build flag is on and the list is non-empty. Otherwise
        // only the city name is written.
        if (BuildConfig.VIEW_SECOND_GEO_LEVEL && districts != null && districts.size() > 0) {
            if (city != null) {
                String name = city.getName();
                builder.append(name);
                // An empty city name writes nothing and gets no separator after it.
                if(!name.isEmpty()) {
                    builder.append(", ");
                }
            }

            // The city is followed by ", " and the districts by a plain "," with no space. For
            // example, city "A" with districts [B, C] gives "A, B,C".
            for (int i = 0; i < districts.size(); i++) {
                final District district = districts.get(i);
                if (district != null) {
                    final String District = district.getName();
                    // Separate districts with commas
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append(District);
                }
            }
        } else if (city != null) {
            String name = city.getName();
            // The separator goes before the name only in vacancy mode, which lets the caller's
            // startsWith check see it.
            if (isVacancy && !name.isEmpty())
            {
                builder.append(", ");
            }
            builder.append(name);
        }
    }



    private static void formatDateTime(final Context context, final Date raisedDate,
                                       final StringBuilder builder, final String timeZone) {
        String date;
        // A null or empty zone skips the relative label and always shows the absolute date.
        if (TextUtils.isEmpty(timeZone)) {
            date = FormatHelper.formatDate(context, raisedDate);
        } else {
            try {
                DateTimeZone tz = DateTimeZone.forID(timeZone);
                DateTime raised = new DateTime(raisedDate, tz);
                DateTime now = new DateTime(ServerTimeProvider.now(), tz);
                // Cutting both times to the start of the day counts calendar days, not 24-hour
                // spans. For example, raised at 23:50 and now at 00:10 the next day gives 1, so
                // the label is "yesterday".
                raised = raised.withTimeAtStartOfDay();
                now = now.withTimeAtStartOfDay();
                // Joda's Interval throws IllegalArgumentException when raised is after now. That
                // case is handled by the catch below, together with unknown zone IDs from forID.
                Interval interval = new Interval(raised, now);
                long days = Days.daysBetween(interval.getStart(), interval.getEnd()).getDays();
                if (days == 0) {
                    date = context.getString(R.string.today);
                } else if (days == 1) {
                    date = context.getString(R.string.yesterday);
                } else {
                    date = FormatHelper.formatDate(context, raisedDate);
                }
            } catch (IllegalArgumentException e) {
                Timber.w("Timezone not recognized: %s", timeZone);
                date = FormatHelper.formatDate(context, raisedDate);
            }
        }

        // The time of day is appended after the date label on every path.
        builder.append(date);
        builder.append(", ");
        builder.append(FormatHelper.formatTime(context, raisedDate.getTime()));
    }
}
