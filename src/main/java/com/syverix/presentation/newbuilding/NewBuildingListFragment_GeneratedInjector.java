/*
 * Declares one method that receives a NewBuildingListFragment whose dependencies are to be
 * injected.
 */
package com.syverix.presentation.newbuilding;

public interface NewBuildingListFragment_GeneratedInjector {
  void injectNewBuildingListFragment(NewBuildingListFragment newBuildingListFragment);
}
