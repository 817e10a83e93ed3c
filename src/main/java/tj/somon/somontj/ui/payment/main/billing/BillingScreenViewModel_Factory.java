/*
 * Builds a BillingScreenViewModel from five Dagger providers. The constructor only stores the
 * providers. get() asks each provider for a value at call time and passes the five values to
 * newInstance, which calls the view-model constructor with the arguments in a fixed order. Nothing
 * is cached here, so every get() constructs a new view model, even when the providers hand back
 * shared dependencies.
 */
package tj.somon.somontj.ui.payment.main.billing;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class BillingScreenViewModel_Factory {
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public BillingScreenViewModel_Factory(Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The providers are read left to right: payment, currency, profile, schedulers, tracker. If one
   * of them throws, construction stops before any view model exists.
   */
  public BillingScreenViewModel get() {
    return newInstance(paymentInteractorProvider.get(), currencyRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static, so a view model can be built from dependencies that are already resolved, without a
   * factory instance. The parameter order must stay in step with the BillingScreenViewModel
   * constructor.
   */
  public static BillingScreenViewModel newInstance(PaymentInteractor paymentInteractor,
      CurrencyRepository currencyRepository, ProfileInteractor profileInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker) {
    return new BillingScreenViewModel(paymentInteractor, currencyRepository, profileInteractor, schedulersProvider, eventTracker);
  }
}
