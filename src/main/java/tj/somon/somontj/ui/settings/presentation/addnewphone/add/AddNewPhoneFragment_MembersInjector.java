/*
 * Static helpers that write a view-model factory and an event tracker straight into an
 * AddNewPhoneFragment's fields; each method sets one field and nothing else.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

import tj.somon.somontj.statistic.EventTracker;

public final class AddNewPhoneFragment_MembersInjector {
  public static void injectFactory(AddNewPhoneFragment instance,
      AddNewPhoneViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(AddNewPhoneFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
