package tj.somon.somontj.helper;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/**
 * Dates of API 1.0 and 1.6: ISO-8601 date-times such as 2024-01-31T12:30:00+05:00; a time without
 * an offset is taken as UTC.
 */
final class Api1_0 implements ApiConverter {

    @Override
    public long parseDateAsEpoch(String aDate) throws ParseException {
        try {
            return OffsetDateTime.parse(aDate).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(aDate).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                throw new ParseException(aDate, e2.getErrorIndex());
            }
        }
    }
}
