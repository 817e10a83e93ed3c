/*
 * Holds fixed integer identifiers for four string resources as compile-time constants.
 */
package com.aldenex;

public final class R$string {
  public static final int ad_gallery_choose_title = 0x7f140077;

  public static final int chat_message_web_url_open_error = 0x7f14012d;

  public static final int from = 0x7f140246;

  public static final int to = 0x7f140561;
}
