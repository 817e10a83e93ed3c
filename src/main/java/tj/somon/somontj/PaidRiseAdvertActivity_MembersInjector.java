/*
 * Static setters, one per injected field of PaidRiseAdvertActivity, each assigning a dependency
 * straight into its field. They keep no state and validate nothing, so a null argument is stored
 * as is, and the calls can be made in any order.
 */
package tj.somon.somontj;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * The direct writes work only because this class shares the activity's package, where those fields
 * are visible.
 */
public final class PaidRiseAdvertActivity_MembersInjector {
  /**
   * Method names keep the field's m prefix, so the field mProfileInteractor is set by
   * injectMProfileInteractor.
   */
  public static void injectMProfileInteractor(PaidRiseAdvertActivity instance,
      ProfileInteractor mProfileInteractor) {
    instance.mProfileInteractor = mProfileInteractor;
  }

  public static void injectPaymentInteractor(PaidRiseAdvertActivity instance,
      PaymentInteractor paymentInteractor) {
    instance.paymentInteractor = paymentInteractor;
  }

  public static void injectMCategoryInteractor(PaidRiseAdvertActivity instance,
      CategoryInteractor mCategoryInteractor) {
    instance.mCategoryInteractor = mCategoryInteractor;
  }

  public static void injectMCurrencyInteractor(PaidRiseAdvertActivity instance,
      CurrencyInteractor mCurrencyInteractor) {
    instance.mCurrencyInteractor = mCurrencyInteractor;
  }

  public static void injectSettingsInteractor(PaidRiseAdvertActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSchedulers(PaidRiseAdvertActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(PaidRiseAdvertActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
