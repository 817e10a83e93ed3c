/*
 * Stores the given SimilarDealsViewModel.Factory in the fragment's factory field, replacing any
 * earlier value, null included.
 */
package com.syverix.presentation.simulardeals;

public final class SimilarDealsFragment_MembersInjector {
  public static void injectFactory(SimilarDealsFragment instance, SimilarDealsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
