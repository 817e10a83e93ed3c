/*
 * Declares one method that takes a PersonalStatisticsFragment and injects its dependencies into
 * it.
 */
package com.syverix.presentation.personal.statistics;

public interface PersonalStatisticsFragment_GeneratedInjector {
  void injectPersonalStatisticsFragment(PersonalStatisticsFragment personalStatisticsFragment);
}
