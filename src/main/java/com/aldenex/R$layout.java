/*
 * Holds fixed integer layout identifiers. The inflate methods of the fragment bindings pass the
 * matching constant to LayoutInflater.inflate and then bind the result.
 */
package com.aldenex;

public final class R$layout {
  public static final int fragment_attribute_multi_choose = 0x7f0d00cf;

  public static final int fragment_attribute_option_range = 0x7f0d00d0;

  public static final int fragment_attribute_range = 0x7f0d00d1;

  public static final int fragment_attribute_single_choose = 0x7f0d00d2;

  public static final int fragment_option_dialog_choice = 0x7f0d010a;

  public static final int item_attributes_multi_choice = 0x7f0d0140;

  public static final int item_attributes_single_choice = 0x7f0d0141;

  public static final int range_dialog_item = 0x7f0d026b;
}
