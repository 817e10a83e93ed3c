/*
 * Writes a SystemProvider into the brochures sheet's systemProvider field. No view-model factory
 * is set on this fragment.
 */
package com.syverix.presentation.newbuilding.bottomsheets;

import com.syverix.core.providers.SystemProvider;

public final class BrochuresBottomSheetFragment_MembersInjector {
  public static void injectSystemProvider(BrochuresBottomSheetFragment instance,
      SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }
}
