/*
 * Writes the given PrefManager into the prefManager field of the ImagesPreviewActivity passed in,
 * so that field cannot be private.
 */
package com.syverix.coreui;

import tj.somon.somontj.model.system.PrefManager;

public final class ImagesPreviewActivity_MembersInjector {
  public static void injectPrefManager(ImagesPreviewActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
