/*
 * Declares one method that receives a LocationFilterFragment whose dependencies are to be
 * injected.
 */
package com.syverix.presentation.locationfilter;

public interface LocationFilterFragment_GeneratedInjector {
  void injectLocationFilterFragment(LocationFilterFragment locationFilterFragment);
}
