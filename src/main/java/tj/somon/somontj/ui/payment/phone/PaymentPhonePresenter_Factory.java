/*
 * Supplies PaymentPhonePresenter instances from three dependencies: preferences, the payment
 * interactor and the settings interactor. It is itself a Provider, and get() builds a new
 * presenter from fresh provider values on every call.
 */
package tj.somon.somontj.ui.payment.phone;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class PaymentPhonePresenter_Factory implements Provider<PaymentPhonePresenter> {
  private final Provider<PrefManager> preferenceProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<SettingsInteractor> settingInteractorProvider;

  public PaymentPhonePresenter_Factory(Provider<PrefManager> preferenceProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SettingsInteractor> settingInteractorProvider) {
    this.preferenceProvider = preferenceProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.settingInteractorProvider = settingInteractorProvider;
  }

  /**
   * Reads the preference, payment and settings providers in that order; if one fails, no presenter
   * is built.
   */
  @Override
  public PaymentPhonePresenter get() {
    return newInstance(preferenceProvider.get(), paymentInteractorProvider.get(), settingInteractorProvider.get());
  }

  public static PaymentPhonePresenter newInstance(PrefManager preference,
      PaymentInteractor paymentInteractor, SettingsInteractor settingInteractor) {
    return new PaymentPhonePresenter(preference, paymentInteractor, settingInteractor);
  }
}
