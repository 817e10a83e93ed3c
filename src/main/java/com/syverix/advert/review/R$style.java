/*
 * Holds a fixed integer resource ID for one style.
 */
package com.syverix.advert.review;

public final class R$style {
  public static final int ReviewDialog = 2132083213;
}
