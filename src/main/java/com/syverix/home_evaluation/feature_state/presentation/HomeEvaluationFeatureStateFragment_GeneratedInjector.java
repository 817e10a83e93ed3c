/*
 * Declares one void method that takes a HomeEvaluationFeatureStateFragment instance for an
 * implementer to act on.
 */
package com.syverix.home_evaluation.feature_state.presentation;

public interface HomeEvaluationFeatureStateFragment_GeneratedInjector {
  void injectHomeEvaluationFeatureStateFragment(HomeEvaluationFeatureStateFragment homeEvaluationFeatureStateFragment);
}
