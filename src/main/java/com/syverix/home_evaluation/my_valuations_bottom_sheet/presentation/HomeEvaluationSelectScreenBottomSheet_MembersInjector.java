/*
 * Puts the supplied HomeEvaluationSelectScreenViewModel.Factory into the bottom sheet's factory
 * field, which must be reachable from this package.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation;

public final class HomeEvaluationSelectScreenBottomSheet_MembersInjector {
  public static void injectFactory(HomeEvaluationSelectScreenBottomSheet instance,
      HomeEvaluationSelectScreenViewModel.Factory factory) {
    instance.factory = factory;
  }
}
