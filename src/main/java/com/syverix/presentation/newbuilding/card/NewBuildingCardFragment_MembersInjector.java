/*
 * Stores the given NewBuildingCardViewModel.Factory in the fragment's factory field, replacing any
 * earlier value, null included.
 */
package com.syverix.presentation.newbuilding.card;

public final class NewBuildingCardFragment_MembersInjector {
  public static void injectFactory(NewBuildingCardFragment instance, NewBuildingCardViewModel.Factory factory) {
    instance.factory = factory;
  }
}
