/*
 * Holds the integer resource identifier activity_seller_card_detail as a compile-time constant.
 */
package com.syverix.seller.card;

public final class R$layout {
  public static final int activity_seller_card_detail = 0x7f0d0042;
}
