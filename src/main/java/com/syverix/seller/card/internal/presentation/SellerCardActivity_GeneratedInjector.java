package com.syverix.seller.card.internal.presentation;

/**
 * The activity component implements this; one call fills every injected member of the activity.
 */
public interface SellerCardActivity_GeneratedInjector {
  void injectSellerCardActivity(SellerCardActivity sellerCardActivity);
}
