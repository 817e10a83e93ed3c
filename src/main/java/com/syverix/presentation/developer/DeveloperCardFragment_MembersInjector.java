/*
 * Writes a DeveloperCardViewModel.Factory into the fragment's factory field, with no null check or
 * copy.
 */
package com.syverix.presentation.developer;

public final class DeveloperCardFragment_MembersInjector {
  public static void injectFactory(DeveloperCardFragment instance,
      DeveloperCardViewModel.Factory factory) {
    instance.factory = factory;
  }
}
