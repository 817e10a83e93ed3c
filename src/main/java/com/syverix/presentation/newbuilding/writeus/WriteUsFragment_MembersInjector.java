/*
 * Stores the given WriteUsViewModel.Factory in the fragment's factory field, replacing any earlier
 * value, null included.
 */
package com.syverix.presentation.newbuilding.writeus;

public final class WriteUsFragment_MembersInjector {
  public static void injectFactory(WriteUsFragment instance, WriteUsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
