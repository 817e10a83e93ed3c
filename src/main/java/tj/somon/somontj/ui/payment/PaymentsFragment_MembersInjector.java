/*
 * Static setters that assign a PaymentsFragment's common repository and event tracker fields. Each
 * only stores the reference without checks, and a later call overwrites it.
 */
package tj.somon.somontj.ui.payment;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class PaymentsFragment_MembersInjector {
  public static void injectCommonRepository(PaymentsFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectEventTracker(PaymentsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
