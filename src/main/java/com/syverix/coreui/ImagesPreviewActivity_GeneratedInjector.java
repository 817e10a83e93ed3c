/*
 * Declares one void method that takes an ImagesPreviewActivity to act on.
 */
package com.syverix.coreui;

public interface ImagesPreviewActivity_GeneratedInjector {
  void injectImagesPreviewActivity(ImagesPreviewActivity imagesPreviewActivity);
}
