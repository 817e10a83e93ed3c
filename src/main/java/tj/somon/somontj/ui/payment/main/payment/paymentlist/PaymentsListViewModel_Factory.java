/*
 * Builds a PaymentsListViewModel by mixing seven provider-supplied dependencies with two values
 * that come from the caller: the advert id and the amount. The constructor only stores the
 * providers. get(advertId, amount) takes a fresh value from each provider and hands all nine
 * arguments to newInstance, which calls the view-model constructor. The two caller values never
 * pass through the graph, so they can differ on every call.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

import com.syverix.core.providers.SystemProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.repository.PaymentRepository;
import tj.somon.somontj.domain.profile.ProfileRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PaymentsListViewModel_Factory {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SystemProvider> systemProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PaymentsListViewModel_Factory(Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SystemProvider> systemProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.systemProvider = systemProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Example: get(42, 15.5) reads the currency, profile, payment, system, schedulers, resources and
   * tracker providers in that order, then passes 42 and 15.5 through unchanged as the last two
   * constructor arguments.
   */
  public PaymentsListViewModel get(int advertId, double amount) {
    return newInstance(currencyRepositoryProvider.get(), profileRepositoryProvider.get(), paymentRepositoryProvider.get(), systemProvider.get(), schedulersProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), advertId, amount);
  }

  /**
   * The graph dependencies come first and the runtime values come last. This order must match the
   * PaymentsListViewModel constructor exactly, because the types alone would not catch two swapped
   * providers of the same type.
   */
  public static PaymentsListViewModel newInstance(CurrencyRepository currencyRepository,
      ProfileRepository profileRepository, PaymentRepository paymentRepository,
      SystemProvider systemProvider, SchedulersProvider schedulersProvider,
      ResourcesProvider resourcesProvider, EventTracker eventTracker, int advertId, double amount) {
    return new PaymentsListViewModel(currencyRepository, profileRepository, paymentRepository, systemProvider, schedulersProvider, resourcesProvider, eventTracker, advertId, amount);
  }
}
