/*
 * Declares one method that receives a PostAdBduiFragment whose dependencies are to be injected.
 */
package com.syverix.postad.internal.flows.bdui;

public interface PostAdBduiFragment_GeneratedInjector {
  void injectPostAdBduiFragment(PostAdBduiFragment postAdBduiFragment);
}
