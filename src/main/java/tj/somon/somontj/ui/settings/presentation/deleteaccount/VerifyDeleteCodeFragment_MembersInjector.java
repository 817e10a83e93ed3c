/*
 * Static helpers that write a view-model factory and an event tracker straight into a
 * VerifyDeleteCodeFragment's fields; each method sets exactly one field and nothing else.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

import tj.somon.somontj.statistic.EventTracker;

public final class VerifyDeleteCodeFragment_MembersInjector {
  public static void injectFactory(VerifyDeleteCodeFragment instance,
      VerifyDeleteCodeViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(VerifyDeleteCodeFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
