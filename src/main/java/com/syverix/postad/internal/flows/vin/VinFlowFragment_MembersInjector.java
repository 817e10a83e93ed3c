/*
 * Two static setters write a VinFlowNavigator and a view-model factory into separate fields of a
 * VinFlowFragment. Each setter only assigns, so either can run first.
 */
package com.syverix.postad.internal.flows.vin;

public final class VinFlowFragment_MembersInjector {
  public static void injectFlowNavigator(VinFlowFragment instance,
      VinFlowNavigator flowNavigator) {
    instance.flowNavigator = flowNavigator;
  }

  public static void injectFactory(VinFlowFragment instance, VinFlowViewModel.Factory factory) {
    instance.factory = factory;
  }
}
