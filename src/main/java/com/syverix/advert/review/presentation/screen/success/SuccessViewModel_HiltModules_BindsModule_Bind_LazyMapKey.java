/*
 * Exposes the fully qualified SuccessViewModel class name in one public, non-final static field.
 */
package com.syverix.advert.review.presentation.screen.success;

public final class SuccessViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.success.SuccessViewModel";
}
