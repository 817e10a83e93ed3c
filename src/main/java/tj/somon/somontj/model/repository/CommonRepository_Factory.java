/*
 * Builds a CommonRepository from two API services, the general ApiService and a PaymentApiService.
 * Each is held as a Provider and resolved in that order inside get(). The resolved values go to
 * the static newInstance, which calls the constructor once per get() call.
 */
package tj.somon.somontj.model.repository;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.PaymentApiService;

public final class CommonRepository_Factory implements Provider<CommonRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public CommonRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public CommonRepository get() {
    return newInstance(apiServiceProvider.get(), paymentApiServiceProvider.get());
  }

  public static CommonRepository newInstance(ApiService apiService,
      PaymentApiService paymentApiService) {
    return new CommonRepository(apiService, paymentApiService);
  }
}
