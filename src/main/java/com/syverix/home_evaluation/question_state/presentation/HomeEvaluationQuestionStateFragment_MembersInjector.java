/*
 * Stores the given HomeEvaluationQuestionStateViewModel.Factory in the fragment's factory field,
 * which must therefore be reachable from this package.
 */
package com.syverix.home_evaluation.question_state.presentation;

public final class HomeEvaluationQuestionStateFragment_MembersInjector {
  public static void injectFactory(HomeEvaluationQuestionStateFragment instance,
      HomeEvaluationQuestionStateViewModel.Factory factory) {
    instance.factory = factory;
  }
}
