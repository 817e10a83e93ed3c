/*
 * Declares one method that receives a PostAdFinalStepBduiFragment whose dependencies are to be
 * injected.
 */
package com.syverix.postad.internal.flows.finalstep;

public interface PostAdFinalStepBduiFragment_GeneratedInjector {
  void injectPostAdFinalStepBduiFragment(PostAdFinalStepBduiFragment postAdFinalStepBduiFragment);
}
