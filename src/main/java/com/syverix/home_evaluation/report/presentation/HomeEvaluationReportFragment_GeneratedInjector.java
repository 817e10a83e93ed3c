/*
 * Declares one void method that takes a HomeEvaluationReportFragment to act on.
 */
package com.syverix.home_evaluation.report.presentation;

public interface HomeEvaluationReportFragment_GeneratedInjector {
  void injectHomeEvaluationReportFragment(HomeEvaluationReportFragment homeEvaluationReportFragment);
}
