/*
 * Declares one method that takes a NewBuildingsMapFragment and injects its dependencies into it.
 */
package com.syverix.presentation.newbuilding.map;

public interface NewBuildingsMapFragment_GeneratedInjector {
  void injectNewBuildingsMapFragment(NewBuildingsMapFragment newBuildingsMapFragment);
}
