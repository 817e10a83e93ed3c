package com.syverix.home_evaluation.user_info_state.presentation;

/**
 * Implemented by the component that fills this fragment's injected fields.
 */
public interface HomeEvaluationUserInfoStateFragment_GeneratedInjector {
  void injectHomeEvaluationUserInfoStateFragment(
      HomeEvaluationUserInfoStateFragment homeEvaluationUserInfoStateFragment);
}
