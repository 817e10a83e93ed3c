/*
 * Writes a PostAdBduiViewModel.Factory into the fragment's factory field, with no null check.
 */
package com.syverix.postad.internal.flows.bdui;

public final class PostAdBduiFragment_MembersInjector {
  public static void injectFactory(PostAdBduiFragment instance, PostAdBduiViewModel.Factory factory) {
    instance.factory = factory;
  }
}
