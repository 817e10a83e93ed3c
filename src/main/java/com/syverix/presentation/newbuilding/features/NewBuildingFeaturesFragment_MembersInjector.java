/*
 * Stores the given NewBuildingFeaturesViewModel.Factory in the fragment's factory field, replacing
 * any earlier value, null included.
 */
package com.syverix.presentation.newbuilding.features;

public final class NewBuildingFeaturesFragment_MembersInjector {
  public static void injectFactory(NewBuildingFeaturesFragment instance,
      NewBuildingFeaturesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
