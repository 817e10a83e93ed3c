/*
 * Static setter that stores the given event tracker in a PaymentInstructionFragment's field,
 * overwriting any earlier value.
 */
package tj.somon.somontj.ui.payment.instruction;

import tj.somon.somontj.statistic.EventTracker;

public final class PaymentInstructionFragment_MembersInjector {
  public static void injectEventTracker(PaymentInstructionFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
