/*
 * Holds fixed integer resource IDs for drawables, which code passes to Android resource calls in
 * place of names.
 */
package com.cyteto.mobile.sdk.android;

public final class R$drawable {
  public static final int ic_telegram = 2131231495;

  public static final int ic_viber = 2131231534;

  public static final int ic_whatsapp = 2131231558;

  public static final int im_bg_telegram_radius = 2131231566;

  public static final int im_bg_viber_radius = 2131231567;

  public static final int im_bg_whatsapp_radius = 2131231568;
}
