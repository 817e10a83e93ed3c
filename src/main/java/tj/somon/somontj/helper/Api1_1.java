/*
 * Parses fixed-pattern date strings with a new SimpleDateFormat on each call, set to UTC and the
 * US locale.
 */
package tj.somon.somontj.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of API 1.1 to 1.5: "yyyy-MM-dd HH:mm:ss" in UTC.
 */
final class Api1_1 implements ApiConverter {

    @Override
    public long parseDateAsEpoch(String aDate) throws ParseException {
        // Created per call, so concurrent callers never share a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = format.parse(aDate);
        return date.getTime();
    }
}
