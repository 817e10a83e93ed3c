/*
 * Holds a fixed integer resource identifier for a transparent theme.
 */
package vigo.sdk;

public final class R$style {
    public static final int TransparentTheme = 2132083750;
}
