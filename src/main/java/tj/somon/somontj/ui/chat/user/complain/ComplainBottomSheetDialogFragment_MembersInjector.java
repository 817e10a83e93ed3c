/*
 * Gives a ComplainBottomSheetDialogFragment its ComplainViewModel.Factory by writing the
 * fragment's package-visible field directly, with no null check.
 */
package tj.somon.somontj.ui.chat.user.complain;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComplainBottomSheetDialogFragment_MembersInjector {
  public static void injectFactory(ComplainBottomSheetDialogFragment instance,
      ComplainViewModel.Factory factory) {
    instance.factory = factory;
  }
}
