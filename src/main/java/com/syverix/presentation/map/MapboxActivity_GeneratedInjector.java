/*
 * Declares one method that receives a MapboxActivity whose dependencies are to be injected.
 */
package com.syverix.presentation.map;

public interface MapboxActivity_GeneratedInjector {
  void injectMapboxActivity(MapboxActivity mapboxActivity);
}
