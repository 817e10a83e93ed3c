package tj.somon.somontj.ui.payment.main;

import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of PaymentMainFragment. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class PaymentMainFragment_MembersInjector {
  public static void injectIgnorePresenter(PaymentMainFragment instance, PaymentMainPresenter ignorePresenter) {
    instance.ignorePresenter = ignorePresenter;
  }

  public static void injectEventTracker(PaymentMainFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
