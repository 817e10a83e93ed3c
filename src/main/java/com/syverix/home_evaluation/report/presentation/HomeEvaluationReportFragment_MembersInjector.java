/*
 * Assigns the given HomeEvaluationReportViewModel.Factory to the fragment's factory field, which
 * must be visible from this package.
 */
package com.syverix.home_evaluation.report.presentation;

public final class HomeEvaluationReportFragment_MembersInjector {
  public static void injectFactory(HomeEvaluationReportFragment instance,
      HomeEvaluationReportViewModel.Factory factory) {
    instance.factory = factory;
  }
}
