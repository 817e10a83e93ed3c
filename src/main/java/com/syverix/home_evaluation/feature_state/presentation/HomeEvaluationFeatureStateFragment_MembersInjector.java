/*
 * Stores the given HomeEvaluationFeatureStateViewModel.Factory in the fragment's factory field,
 * which must therefore be visible from this package.
 */
package com.syverix.home_evaluation.feature_state.presentation;

public final class HomeEvaluationFeatureStateFragment_MembersInjector {
  public static void injectFactory(HomeEvaluationFeatureStateFragment instance,
      HomeEvaluationFeatureStateViewModel.Factory factory) {
    instance.factory = factory;
  }
}
