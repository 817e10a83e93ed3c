/*
 * Static helpers that write the view-model factory and the event tracker straight into a
 * BillingScreenFragment's fields, each assigning the given value as is.
 */
package tj.somon.somontj.ui.payment.main.billing;

import tj.somon.somontj.statistic.EventTracker;

public final class BillingScreenFragment_MembersInjector {
  public static void injectFactory(BillingScreenFragment instance, BillingScreenViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(BillingScreenFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
