/*
 * Declares one method that takes a NewBuildingSellerDetailsFragment and injects its dependencies
 * into it.
 */
package com.syverix.presentation.newbuilding.sellerdetails;

public interface NewBuildingSellerDetailsFragment_GeneratedInjector {
  void injectNewBuildingSellerDetailsFragment(
      NewBuildingSellerDetailsFragment newBuildingSellerDetailsFragment);
}
