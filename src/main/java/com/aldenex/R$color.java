/*
 * Holds fixed integer resource identifiers for three colors as compile-time constants.
 */
package com.aldenex;

public final class R$color {
  public static final int brand_color = 0x7f060042;

  public static final int greyscale_0 = 0x7f0600f3;

  public static final int greyscale_800 = 0x7f0600fb;
}
