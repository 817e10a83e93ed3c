/*
 * Declares one method that receives a DeveloperContactsBottomSheetFragment whose dependencies are
 * to be injected.
 */
package com.syverix.presentation.newbuilding.bottomsheets;

public interface DeveloperContactsBottomSheetFragment_GeneratedInjector {
  void injectDeveloperContactsBottomSheetFragment(
      DeveloperContactsBottomSheetFragment developerContactsBottomSheetFragment);
}
