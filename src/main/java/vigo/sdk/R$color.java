/*
 * Holds a fixed integer resource identifier for a location body text colour.
 */
package vigo.sdk;

public final class R$color {
    public static final int location_body_text_color_dark = 2131099911;
}
