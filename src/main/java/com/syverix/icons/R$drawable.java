/*
 * Holds int identifiers for drawable icons. Each is a compile-time constant, so code that
 * references one gets the number copied in. The values rise in the same order as the names.
 */
package com.syverix.icons;

public final class R$drawable {
  public static final int ic_add = 2131231100;

  public static final int ic_emongolia = 2131231273;

  public static final int ic_favorite = 2131231302;

  public static final int ic_favorite_fill = 2131231304;

  public static final int ic_gps = 2131231320;

  public static final int ic_layer = 2131231342;

  public static final int ic_minus = 2131231378;
}
