/*
 * Declares the component method through which a ChangeThemeBottomSheetFragment receives its
 * injected members.
 */
package tj.somon.somontj.ui.listing.modalviews;

public interface ChangeThemeBottomSheetFragment_GeneratedInjector {
  void injectChangeThemeBottomSheetFragment(
      ChangeThemeBottomSheetFragment changeThemeBottomSheetFragment);
}
