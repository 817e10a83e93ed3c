/*
 * Writes a HomeEvaluationReachedMaxReportsCountViewModel.Factory, imported from the
 * max_reports_count package, into the bottom sheet's factory field, so that field's declared type
 * must accept this factory.
 */
package com.syverix.home_evaluation.trusted_experts.presentation;

import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel;

public final class HomeEvaluationTrustedExpertBottomSheet_MembersInjector {
  public static void injectFactory(HomeEvaluationTrustedExpertBottomSheet instance,
      HomeEvaluationReachedMaxReportsCountViewModel.Factory factory) {
    instance.factory = factory;
  }
}
