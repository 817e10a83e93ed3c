/*
 * Holds ids for the two layouts that ActivityPostAdBinding and FragmentBarcodeScannerBinding
 * inflate.
 */
package com.syverix.postad;

public final class R$layout {
  public static final int activity_post_ad = 2131558463;

  public static final int fragment_barcode_scanner = 2131558612;
}
