/*
 * Static helpers that write the view-model factory and the event tracker into a
 * PaymentsListFragment's fields. They do no checks and simply overwrite any earlier value.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

import tj.somon.somontj.statistic.EventTracker;

public final class PaymentsListFragment_MembersInjector {
  public static void injectFactory(PaymentsListFragment instance,
      PaymentsListViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(PaymentsListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
