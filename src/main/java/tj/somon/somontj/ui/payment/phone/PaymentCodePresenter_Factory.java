/*
 * Supplies PaymentCodePresenter instances. This class is itself a Provider, so it can be handed
 * straight to whatever needs one, with no separate factory wrapper. Each get() reads the five
 * dependency providers in field order (profile, currency, payment, schedulers, tracker) and builds
 * a new presenter through newInstance. The dependency order differs from
 * BillingScreenViewModel_Factory, which takes the payment interactor first.
 */
package tj.somon.somontj.ui.payment.phone;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PaymentCodePresenter_Factory implements Provider<PaymentCodePresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PaymentCodePresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Builds a new presenter on every call and keeps no reference to it, so any reuse has to happen
   * in the caller or in a scope outside this class.
   */
  @Override
  public PaymentCodePresenter get() {
    return newInstance(profileInteractorProvider.get(), currencyRepositoryProvider.get(), paymentInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * The parameter order must match the PaymentCodePresenter constructor.
   */
  public static PaymentCodePresenter newInstance(ProfileInteractor profileInteractor,
      CurrencyRepository currencyRepository, PaymentInteractor paymentInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker) {
    return new PaymentCodePresenter(profileInteractor, currencyRepository, paymentInteractor, schedulersProvider, eventTracker);
  }
}
