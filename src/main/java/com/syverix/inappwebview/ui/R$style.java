/*
 * Holds a single int identifier for a style resource in this package.
 */
package com.syverix.inappwebview.ui;

public final class R$style {
  public static final int Theme_Syverix_FullscreenDialog = 2132083532;
}
