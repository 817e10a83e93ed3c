/*
 * Declares the single method through which a ComplainBottomSheetDialogFragment receives its
 * dependencies.
 */
package tj.somon.somontj.ui.chat.user.complain;

public interface ComplainBottomSheetDialogFragment_GeneratedInjector {
  void injectComplainBottomSheetDialogFragment(
      ComplainBottomSheetDialogFragment complainBottomSheetDialogFragment);
}
