/*
 * Declares one method that takes a VinImagesFragment and injects its dependencies into it.
 */
package com.syverix.presentation.vin.images;

public interface VinImagesFragment_GeneratedInjector {
  void injectVinImagesFragment(VinImagesFragment vinImagesFragment);
}
