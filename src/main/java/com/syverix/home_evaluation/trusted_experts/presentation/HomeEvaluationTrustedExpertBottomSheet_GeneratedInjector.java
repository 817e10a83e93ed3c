/*
 * Declares one void method that receives a HomeEvaluationTrustedExpertBottomSheet instance for an
 * implementer to act on.
 */
package com.syverix.home_evaluation.trusted_experts.presentation;

public interface HomeEvaluationTrustedExpertBottomSheet_GeneratedInjector {
  void injectHomeEvaluationTrustedExpertBottomSheet(
      HomeEvaluationTrustedExpertBottomSheet homeEvaluationTrustedExpertBottomSheet);
}
