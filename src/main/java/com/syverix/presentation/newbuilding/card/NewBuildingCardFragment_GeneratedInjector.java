/*
 * Declares one method that takes a NewBuildingCardFragment and injects its dependencies into it.
 */
package com.syverix.presentation.newbuilding.card;

public interface NewBuildingCardFragment_GeneratedInjector {
  void injectNewBuildingCardFragment(NewBuildingCardFragment newBuildingCardFragment);
}
