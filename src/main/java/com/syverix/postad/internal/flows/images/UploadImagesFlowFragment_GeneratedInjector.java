/*
 * Declares one method that receives an UploadImagesFlowFragment whose dependencies are to be
 * injected.
 */
package com.syverix.postad.internal.flows.images;

public interface UploadImagesFlowFragment_GeneratedInjector {
  void injectUploadImagesFlowFragment(UploadImagesFlowFragment uploadImagesFlowFragment);
}
