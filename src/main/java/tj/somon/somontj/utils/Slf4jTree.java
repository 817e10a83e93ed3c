/*
 * Routes Timber log calls into SLF4J by mapping each Android log priority onto the matching logger
 * level. The tag is dropped, and the throwable is passed along when present.
 */
package tj.somon.somontj.utils;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class Slf4jTree extends Timber.Tree {


    @Override
    protected void log(final int priority, final String tag, final String message, final Throwable t) {
        // The logger named "ROOT" is looked up on every call, so all messages share one logger
        // whatever their Timber tag.
        Logger l = LoggerFactory.getLogger("ROOT");

        switch (priority) {
            case Log.WARN:
                if (t != null) {
                    l.warn(message, t);
                } else {
                    l.warn(message);
                }
                break;
            case Log.INFO:
                if (t != null) {
                    l.info(message, t);
                } else {
                    l.info(message);
                }
                break;
            case Log.DEBUG:
                if (t != null) {
                    l.debug(message, t);
                } else {
                    l.debug(message);
                }
                break;
            // Android's VERBOSE has no SLF4J equivalent, so it maps to trace.
            case Log.VERBOSE:
                if (t != null) {
                    l.trace(message, t);
                } else {
                    l.trace(message);
                }
                break;
            // ASSERT, ERROR and any priority value not listed above all go to error.
            case Log.ASSERT:
            case Log.ERROR:
            default:
                if (t != null) {
                    l.error(message, t);
                } else {
                    l.error(message);
                }
                break;
        }
    }
}
