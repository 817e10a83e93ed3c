/*
 * Writes an EmongoliaInfoViewModel.Factory into the sheet fragment's factory field, with no null
 * check or copy.
 */
package com.syverix.presentation.emongolia;

public final class EmongoliaInfoSheetFragment_MembersInjector {
  public static void injectFactory(EmongoliaInfoSheetFragment instance,
      EmongoliaInfoViewModel.Factory factory) {
    instance.factory = factory;
  }
}
