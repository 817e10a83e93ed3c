/*
 * Declares one void method that receives a HomeEvaluationReachedMaxReportsCountBottomSheet
 * instance so an implementer can act on it.
 */
package com.syverix.home_evaluation.max_reports_count.presentation;

public interface HomeEvaluationReachedMaxReportsCountBottomSheet_GeneratedInjector {
  void injectHomeEvaluationReachedMaxReportsCountBottomSheet(
      HomeEvaluationReachedMaxReportsCountBottomSheet homeEvaluationReachedMaxReportsCountBottomSheet);
}
