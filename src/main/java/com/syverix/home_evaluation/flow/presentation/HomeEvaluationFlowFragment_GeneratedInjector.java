/*
 * Declares one void method that takes a HomeEvaluationFlowFragment to act on.
 */
package com.syverix.home_evaluation.flow.presentation;

public interface HomeEvaluationFlowFragment_GeneratedInjector {
  void injectHomeEvaluationFlowFragment(HomeEvaluationFlowFragment homeEvaluationFlowFragment);
}
