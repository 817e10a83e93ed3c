/*
 * Declares one method that takes a SimilarDealsFragment and injects its dependencies into it.
 */
package com.syverix.presentation.simulardeals;

public interface SimilarDealsFragment_GeneratedInjector {
  void injectSimilarDealsFragment(SimilarDealsFragment similarDealsFragment);
}
