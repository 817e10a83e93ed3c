/*
 * Stores the given NewBuildingSellerDetailsViewModel.Factory in the fragment's factory field with
 * a plain assignment, so the last call wins and null is kept.
 */
package com.syverix.presentation.newbuilding.sellerdetails;

public final class NewBuildingSellerDetailsFragment_MembersInjector {
  public static void injectFactory(NewBuildingSellerDetailsFragment instance,
      NewBuildingSellerDetailsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
