/*
 * Builds a ReplenishingWalletViewModel from seven provider-supplied dependencies plus an advert id
 * and a tariff price given by the caller. The constructor stores the providers. get(advertId,
 * tariffPrice) reads each provider once per call and forwards everything to newInstance. Unlike
 * the payments-list factory, the runtime values come first here, ahead of the dependencies.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

import com.syverix.core.providers.SystemProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.repository.PaymentRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class ReplenishingWalletViewModel_Factory {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SystemProvider> systemProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ReplenishingWalletViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<SystemProvider> systemProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.systemProvider = systemProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Example: get(7, "150") passes 7 and "150" as the first two constructor arguments. The
   * providers are then read in the order payment, currency, profile, schedulers, resources,
   * system, tracker. The price stays a String and is not parsed or checked here, so null or
   * malformed text reaches the view model as is.
   */
  public ReplenishingWalletViewModel get(int advertId, String tariffPrice) {
    return newInstance(advertId, tariffPrice, paymentRepositoryProvider.get(), currencyRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), systemProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static construction path. The argument order, with the runtime values first and then the
   * dependencies in field order, must match the ReplenishingWalletViewModel constructor.
   */
  public static ReplenishingWalletViewModel newInstance(int advertId, String tariffPrice,
      PaymentRepository paymentRepository, CurrencyRepository currencyRepository,
      ProfileInteractor profileInteractor, SchedulersProvider schedulersProvider,
      ResourcesProvider resourcesProvider, SystemProvider systemProvider,
      EventTracker eventTracker) {
    return new ReplenishingWalletViewModel(advertId, tariffPrice, paymentRepository, currencyRepository, profileInteractor, schedulersProvider, resourcesProvider, systemProvider, eventTracker);
  }
}
