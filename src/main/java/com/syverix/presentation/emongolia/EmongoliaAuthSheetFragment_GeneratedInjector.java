/*
 * Declares one method that receives an EmongoliaAuthSheetFragment whose dependencies are to be
 * injected.
 */
package com.syverix.presentation.emongolia;

public interface EmongoliaAuthSheetFragment_GeneratedInjector {
  void injectEmongoliaAuthSheetFragment(EmongoliaAuthSheetFragment emongoliaAuthSheetFragment);
}
