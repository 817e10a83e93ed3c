package tj.somon.somontj.helper;

import java.text.ParseException;

/**
 * Reads the values whose format depends on the server API version.
 */
public interface ApiConverter {

    /**
     * The API date text as epoch milliseconds.
     */
    long parseDateAsEpoch(String aDate) throws ParseException;
}
