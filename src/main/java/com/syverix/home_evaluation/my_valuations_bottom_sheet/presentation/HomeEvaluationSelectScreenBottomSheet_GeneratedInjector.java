/*
 * Declares one void method that receives a HomeEvaluationSelectScreenBottomSheet instance for an
 * implementer to act on.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation;

public interface HomeEvaluationSelectScreenBottomSheet_GeneratedInjector {
  void injectHomeEvaluationSelectScreenBottomSheet(
      HomeEvaluationSelectScreenBottomSheet homeEvaluationSelectScreenBottomSheet);
}
