/*
 * Holds fixed integer IDs for views inside layouts; binding classes use such IDs to find child
 * views, and the Android resources API maps them back to resource names.
 */
package com.cyteto.mobile.sdk.android;

public final class R$id {
  public static final int fl_toolbar_container = 2131362501;

  public static final int ivProviderIcon = 2131362775;

  public static final int iv_back_btn = 2131362789;

  public static final int loadingTextView = 2131362850;

  public static final int rvProvider = 2131363291;

  public static final int toolbar = 2131363654;

  public static final int tvDesc = 2131363719;

  public static final int tvProvider = 2131363753;

  public static final int tvTerms = 2131363777;

  public static final int tvTitle = 2131363780;

  public static final int verification_container = 2131363833;
}
