/*
 * Fills two fields of NewBuildingsMapFragment through two separate static setters, one for the
 * view-model factory and one for the LanguageProvider. Neither setter reads the other's field, so
 * they can run in either order.
 */
package com.syverix.presentation.newbuilding.map;

import com.syverix.core.network.providers.LanguageProvider;

public final class NewBuildingsMapFragment_MembersInjector {
  public static void injectFactory(NewBuildingsMapFragment instance,
      NewBuildingsMapViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(NewBuildingsMapFragment instance,
      LanguageProvider languageProvider) {
    // Like the factory setter, this assigns without checks, so a null provider is stored as is.
    instance.languageProvider = languageProvider;
  }
}
