/*
 * Declares one method that receives an UploadVideoFlowFragment whose dependencies are to be
 * injected.
 */
package com.syverix.postad.internal.flows.video;

public interface UploadVideoFlowFragment_GeneratedInjector {
  void injectUploadVideoFlowFragment(UploadVideoFlowFragment uploadVideoFlowFragment);
}
