/*
 * Static setter that writes the event tracker into a NewPaymentActivity's field, replacing any
 * previous value.
 */
package tj.somon.somontj.ui.payment;

import tj.somon.somontj.statistic.EventTracker;

public final class NewPaymentActivity_MembersInjector {
  public static void injectEventTracker(NewPaymentActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
