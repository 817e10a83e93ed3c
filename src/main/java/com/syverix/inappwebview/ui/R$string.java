/*
 * Holds a single int identifier for a string resource in this package.
 */
package com.syverix.inappwebview.ui;

public final class R$string {
  public static final int unable_to_load_external_link = 2132018537;
}
