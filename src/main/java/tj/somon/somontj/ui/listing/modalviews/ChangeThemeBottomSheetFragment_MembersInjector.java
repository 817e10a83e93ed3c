/*
 * Static setter that writes the given PrefManager into a ChangeThemeBottomSheetFragment field,
 * unchanged and without a null check.
 */
package tj.somon.somontj.ui.listing.modalviews;

import tj.somon.somontj.model.system.PrefManager;

public final class ChangeThemeBottomSheetFragment_MembersInjector {
  public static void injectPrefManager(ChangeThemeBottomSheetFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
