/*
 * Holds the integer resource identifier fragment_container as a compile-time constant.
 */
package com.syverix.seller.card;

public final class R$id {
  public static final int fragment_container = 0x7f0a02cf;
}
