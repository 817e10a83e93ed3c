/*
 * Two static setters write a LocationFlowNavigator and a view-model factory into separate fields
 * of a LocationFlowFragment. Each setter only assigns, without checks, so either can run first.
 */
package com.syverix.postad.internal.flows.location;

public final class LocationFlowFragment_MembersInjector {
  public static void injectLocationFlowNavigator(LocationFlowFragment instance,
      LocationFlowNavigator locationFlowNavigator) {
    instance.locationFlowNavigator = locationFlowNavigator;
  }

  public static void injectFactory(LocationFlowFragment instance,
      LocationFlowViewModel.Factory factory) {
    instance.factory = factory;
  }
}
