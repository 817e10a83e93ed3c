/*
 * Declares one method that takes a RealEstateStatisticFragment and injects its dependencies into
 * it.
 */
package com.syverix.presentation.statistic;

public interface RealEstateStatisticFragment_GeneratedInjector {
  void injectRealEstateStatisticFragment(RealEstateStatisticFragment realEstateStatisticFragment);
}
