/*
 * Writes a NewBuildingListViewModel.Factory into the fragment's factory field, with no null check
 * or copy.
 */
package com.syverix.presentation.newbuilding;

public final class NewBuildingListFragment_MembersInjector {
  public static void injectFactory(NewBuildingListFragment instance,
      NewBuildingListViewModel.Factory factory) {
    instance.factory = factory;
  }
}
