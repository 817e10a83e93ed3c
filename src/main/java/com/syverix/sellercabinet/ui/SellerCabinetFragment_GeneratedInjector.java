package com.syverix.sellercabinet.ui;

/**
 * The fragment component implements this; one call fills every injected member of the fragment.
 */
public interface SellerCabinetFragment_GeneratedInjector {
  void injectSellerCabinetFragment(SellerCabinetFragment sellerCabinetFragment);
}
