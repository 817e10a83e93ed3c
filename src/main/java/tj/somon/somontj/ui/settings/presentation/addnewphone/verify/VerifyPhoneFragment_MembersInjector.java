/*
 * Static helpers that write a view-model factory and an event tracker straight into a
 * VerifyPhoneFragment's fields; each method sets one field and nothing else.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

import tj.somon.somontj.statistic.EventTracker;

public final class VerifyPhoneFragment_MembersInjector {
  public static void injectFactory(VerifyPhoneFragment instance,
      VerifyPhoneViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(VerifyPhoneFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
