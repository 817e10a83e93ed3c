/*
 * Builds a CurrencyInteractor from schedulers, a currency repository and preferences. Each is
 * fetched from its Provider when get() runs and passed straight to the static newInstance, which
 * makes the constructor call.
 */
package tj.somon.somontj.model.interactor.currency;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class CurrencyInteractor_Factory implements Provider<CurrencyInteractor> {
  /**
   * Schedulers come first here, matching the parameter order of the CurrencyInteractor constructor
   * called in newInstance.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public CurrencyInteractor_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public CurrencyInteractor get() {
    // Each call resolves all three providers anew and returns a new interactor.
    return newInstance(schedulersProvider.get(), currencyRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static CurrencyInteractor newInstance(SchedulersProvider schedulers,
      CurrencyRepository currencyRepository, PrefManager prefManager) {
    return new CurrencyInteractor(schedulers, currencyRepository, prefManager);
  }
}
