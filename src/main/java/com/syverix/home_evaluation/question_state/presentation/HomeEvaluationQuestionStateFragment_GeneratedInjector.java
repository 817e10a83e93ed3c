/*
 * Declares one void method that receives a HomeEvaluationQuestionStateFragment instance for an
 * implementer to act on.
 */
package com.syverix.home_evaluation.question_state.presentation;

public interface HomeEvaluationQuestionStateFragment_GeneratedInjector {
  void injectHomeEvaluationQuestionStateFragment(
      HomeEvaluationQuestionStateFragment homeEvaluationQuestionStateFragment);
}
