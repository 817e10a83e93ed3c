/*
 * Two static setters write a view-model factory and a ResourcesProvider into separate fields of an
 * UploadImagesFlowFragment. Each setter only assigns, without checks, so either can run first.
 */
package com.syverix.postad.internal.flows.images;

import com.aldenex.ResourcesProvider;

public final class UploadImagesFlowFragment_MembersInjector {
  public static void injectFactory(UploadImagesFlowFragment instance,
      UploadImagesViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectResources(UploadImagesFlowFragment instance,
      ResourcesProvider resources) {
    instance.resources = resources;
  }
}
