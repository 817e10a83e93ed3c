package com.syverix.sellercabinet.ui;

import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;

/**
 * Static setters, one per injected field of SellerCabinetFragment. Each writes the field directly,
 * so those fields must stay non-private.
 */
public final class SellerCabinetFragment_MembersInjector {
  public static void injectNavigator(SellerCabinetFragment instance,
      SellerCabinetNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUiComponent(SellerCabinetFragment instance,
      SellerCabinetUiComponent uiComponent) {
    instance.uiComponent = uiComponent;
  }
}
