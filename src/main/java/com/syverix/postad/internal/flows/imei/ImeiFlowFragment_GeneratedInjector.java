/*
 * Declares one method that receives an ImeiFlowFragment whose dependencies are to be injected.
 */
package com.syverix.postad.internal.flows.imei;

public interface ImeiFlowFragment_GeneratedInjector {
  void injectImeiFlowFragment(ImeiFlowFragment imeiFlowFragment);
}
