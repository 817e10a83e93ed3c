/*
 * Assigns the given HomeEvaluationReachedMaxReportsCountViewModel.Factory to the bottom sheet's
 * factory field, so that field must be reachable from this package.
 */
package com.syverix.home_evaluation.max_reports_count.presentation;

public final class HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector {
  public static void injectFactory(HomeEvaluationReachedMaxReportsCountBottomSheet instance,
      HomeEvaluationReachedMaxReportsCountViewModel.Factory factory) {
    instance.factory = factory;
  }
}
