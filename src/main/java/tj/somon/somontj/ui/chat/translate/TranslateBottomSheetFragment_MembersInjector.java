/*
 * Sets TranslateBottomSheetFragment's fields directly: a translation repository, and a Dagger Lazy
 * view model factory. The Lazy builds its factory only when get() is first called on it and reuses
 * that factory afterwards.
 */
package tj.somon.somontj.ui.chat.translate;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;

import tj.somon.somontj.model.repository.translate.TranslateRepository;

public final class TranslateBottomSheetFragment_MembersInjector {
  public static void injectFactory(TranslateBottomSheetFragment instance,
      Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  public static void injectTranslateRepository(TranslateBottomSheetFragment instance,
      TranslateRepository translateRepository) {
    instance.translateRepository = translateRepository;
  }
}
