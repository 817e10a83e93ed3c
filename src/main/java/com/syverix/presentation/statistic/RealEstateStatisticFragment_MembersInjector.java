/*
 * Stores the given RealEstateStatisticViewModel.Factory in the fragment's factory field, replacing
 * any earlier value, null included.
 */
package com.syverix.presentation.statistic;

public final class RealEstateStatisticFragment_MembersInjector {
  public static void injectFactory(RealEstateStatisticFragment instance,
      RealEstateStatisticViewModel.Factory factory) {
    instance.factory = factory;
  }
}
