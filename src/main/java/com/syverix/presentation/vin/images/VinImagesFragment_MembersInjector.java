/*
 * Stores the given VinImagesViewModel.Factory in the fragment's factory field, replacing any
 * earlier value, null included.
 */
package com.syverix.presentation.vin.images;

public final class VinImagesFragment_MembersInjector {
  public static void injectFactory(VinImagesFragment instance, VinImagesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
