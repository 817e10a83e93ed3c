/*
 * Declares one method that receives a LocationFlowFragment whose dependencies are to be injected.
 */
package com.syverix.postad.internal.flows.location;

public interface LocationFlowFragment_GeneratedInjector {
  void injectLocationFlowFragment(LocationFlowFragment locationFlowFragment);
}
