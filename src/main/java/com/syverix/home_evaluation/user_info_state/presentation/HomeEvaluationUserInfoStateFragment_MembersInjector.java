package com.syverix.home_evaluation.user_info_state.presentation;

public final class HomeEvaluationUserInfoStateFragment_MembersInjector {
  /**
   * Assigns the field directly, so factory must stay non-private and assignable.
   */
  public static void injectFactory(HomeEvaluationUserInfoStateFragment instance,
      HomeEvaluationUserInfoStateViewModel.Factory factory) {
    instance.factory = factory;
  }
}
