/*
 * Holds integer identifiers for eight string resources as compile-time constants. Three are shared
 * common_error entries, one is negotiable, and four are seller_card_error entries for email,
 * favorite, map and phone.
 */
package com.syverix.seller.card;

public final class R$string {
  public static final int common_error_btn = 0x7f140156;

  public static final int common_error_description = 0x7f140157;

  public static final int common_error_title = 0x7f140158;

  public static final int negotiable = 0x7f1403dc;

  public static final int seller_card_error_email = 0x7f140503;

  public static final int seller_card_error_favorite = 0x7f140504;

  public static final int seller_card_error_map = 0x7f140505;

  public static final int seller_card_error_phone = 0x7f140506;
}
