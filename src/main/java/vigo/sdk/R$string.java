/*
 * Holds fixed integer resource identifiers for feedback strings, such as the permission prompt and
 * its buttons, close, send and the closing phrase.
 */
package vigo.sdk;

public final class R$string {
    public static final int askPermission = 2132017359;
    public static final int askPermissionAgree = 2132017360;
    public static final int askPermissionClose = 2132017361;
    public static final int close = 2132017485;
    public static final int end_rate_phrase = 2132017603;
    public static final int send = 2132018440;
}
