/*
 * Writes a LocationFilterViewModel.Factory into the fragment's factory field, with no null check
 * or copy.
 */
package com.syverix.presentation.locationfilter;

public final class LocationFilterFragment_MembersInjector {
  public static void injectFactory(LocationFilterFragment instance,
      LocationFilterViewModel.Factory factory) {
    instance.factory = factory;
  }
}
