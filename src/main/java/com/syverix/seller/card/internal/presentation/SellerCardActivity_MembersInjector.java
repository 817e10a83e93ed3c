package com.syverix.seller.card.internal.presentation;

/**
 * Static setter for the one injected field of SellerCardActivity. It writes the field directly, so
 * the field must stay non-private.
 */
public final class SellerCardActivity_MembersInjector {
  public static void injectNavigator(SellerCardActivity instance, SellerCardNavigator navigator) {
    instance.navigator = navigator;
  }
}
