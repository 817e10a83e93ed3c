/*
 * Stores the given SearchViewModel.Factory in the fragment's factory field, replacing any earlier
 * value.
 */
package com.syverix.presentation.search;

public final class SearchFragment_MembersInjector {
  public static void injectFactory(SearchFragment instance, SearchViewModel.Factory factory) {
    instance.factory = factory;
  }
}
