/*
 * Declares one method that takes a SearchFragment and injects its dependencies into it.
 */
package com.syverix.presentation.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
