/*
 * Stores the given PersonalStatisticsViewModel.Factory in the fragment's factory field with a
 * plain assignment, so the last call wins and null is kept.
 */
package com.syverix.presentation.personal.statistics;

public final class PersonalStatisticsFragment_MembersInjector {
  public static void injectFactory(PersonalStatisticsFragment instance,
      PersonalStatisticsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
