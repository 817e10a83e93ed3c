/*
 * Holds int view and destination identifiers for this package. Each is a compile-time constant
 * that callers resolve to views or targets at runtime.
 */
package com.syverix.postad;

public final class R$id {
  public static final int finalStep = 2131362488;

  public static final int imeiFlow = 2131362707;

  public static final int locationFlow = 2131362855;

  /**
   * ActivityPostAdBinding.bind looks up this id and throws if no child has it.
   */
  public static final int nav_host_fragment = 2131362958;

  public static final int postAdBduiFragment = 2131363142;

  public static final int post_ad = 2131363144;

  /**
   * FragmentBarcodeScannerBinding.bind requires a child with this id.
   */
  public static final int scanner = 2131363316;

  public static final int scannerFragment = 2131363317;

  public static final int uploadImagesFlow = 2131363819;

  public static final int uploadVideoFlow = 2131363823;

  public static final int vinFlow = 2131363881;
}
