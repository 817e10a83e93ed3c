/*
 * Holds fixed integer identifiers for two style resources as constants.
 */
package com.aldenex;

public final class R$style {
  public static final int BaseBottomSheetTheme = 0x7f15013c;

  public static final int MaterialDialogStyle = 0x7f1501be;
}
