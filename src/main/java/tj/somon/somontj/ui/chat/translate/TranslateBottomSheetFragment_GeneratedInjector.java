/*
 * Declares the entry point that Hilt's component implements to fill a
 * TranslateBottomSheetFragment's injected fields.
 */
package tj.somon.somontj.ui.chat.translate;

public interface TranslateBottomSheetFragment_GeneratedInjector {
  void injectTranslateBottomSheetFragment(TranslateBottomSheetFragment translateBottomSheetFragment);
}
