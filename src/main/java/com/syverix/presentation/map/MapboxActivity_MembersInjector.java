/*
 * Two static setters write a MapBoxViewModel.Factory and a LanguageProvider into separate fields
 * of a MapboxActivity. Each setter only assigns, so either can run first.
 */
package com.syverix.presentation.map;

import com.syverix.core.network.providers.LanguageProvider;

public final class MapboxActivity_MembersInjector {
  public static void injectFactory(MapboxActivity instance, MapBoxViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(MapboxActivity instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}
