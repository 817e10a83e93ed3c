/*
 * Holds a fixed integer resource ID for one drawable.
 */
package com.syverix.advert.review;

public final class R$drawable {
  public static final int img_thx = 2131231577;
}
