/*
 * Deprecated holder of an event type enum with two constants.
 */
package tj.somon.somontj.statistic;

@Deprecated
public class EventLogger {

    @Deprecated
    public enum Type {
        AD_VIEW, PHONE_VIEW;
    }

}
