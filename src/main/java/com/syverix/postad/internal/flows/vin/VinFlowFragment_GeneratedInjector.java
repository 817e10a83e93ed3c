/*
 * Declares one method that receives a VinFlowFragment whose dependencies are to be injected.
 */
package com.syverix.postad.internal.flows.vin;

public interface VinFlowFragment_GeneratedInjector {
  void injectVinFlowFragment(VinFlowFragment vinFlowFragment);
}
