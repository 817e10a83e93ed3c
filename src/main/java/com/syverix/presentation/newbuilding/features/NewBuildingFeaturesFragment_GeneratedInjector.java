/*
 * Declares one method that takes a NewBuildingFeaturesFragment and injects its dependencies into
 * it.
 */
package com.syverix.presentation.newbuilding.features;

public interface NewBuildingFeaturesFragment_GeneratedInjector {
  void injectNewBuildingFeaturesFragment(NewBuildingFeaturesFragment newBuildingFeaturesFragment);
}
