/*
 * Holds fixed integer resource identifiers for four drawables as compile-time constants, ready to
 * pass to resource lookups.
 */
package com.aldenex;

public final class R$drawable {
  public static final int bg_sheet = 0x7f0800a1;

  public static final int ic_arrow_back_short = 0x7f080194;

  public static final int ic_check = 0x7f0801ea;

  public static final int ic_empty_list_placeholder = 0x7f08022e;
}
