/*
 * Creates CurrencyRepository objects from an ApiCurrencyService and a CurrencyMapper; get()
 * resolves the API provider first, then the mapper provider, and newInstance forwards both to the
 * constructor unchanged.
 */
package tj.somon.somontj.model.repository.currency;

import dagger.internal.Provider;

import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.retrofit.ApiCurrencyService;

public final class CurrencyRepository_Factory implements Provider<CurrencyRepository> {
  /**
   * Typed as ApiCurrencyService, unlike the ApiService injected by several other repository
   * factories here.
   */
  private final Provider<ApiCurrencyService> apiProvider;

  private final Provider<CurrencyMapper> currencyMapperProvider;

  public CurrencyRepository_Factory(Provider<ApiCurrencyService> apiProvider,
      Provider<CurrencyMapper> currencyMapperProvider) {
    this.apiProvider = apiProvider;
    this.currencyMapperProvider = currencyMapperProvider;
  }

  @Override
  public CurrencyRepository get() {
    return newInstance(apiProvider.get(), currencyMapperProvider.get());
  }

  public static CurrencyRepository newInstance(ApiCurrencyService api,
      CurrencyMapper currencyMapper) {
    return new CurrencyRepository(api, currencyMapper);
  }
}
