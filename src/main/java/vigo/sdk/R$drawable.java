/*
 * Holds fixed integer resource identifiers for the excluding checkbox selector, in light and dark
 * forms.
 */
package vigo.sdk;

public final class R$drawable {
    public static final int checkbox_selector_excluding = 2131230932;
    public static final int checkbox_selector_excluding_dark = 2131230933;
}
