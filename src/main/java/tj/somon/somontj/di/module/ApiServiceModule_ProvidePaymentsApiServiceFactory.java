/*
 * Produces the PaymentsApiService, an interface from the shared network payments package, by
 * handing a URL string and a RetrofitClient to ApiServiceModule.providePaymentsApiService. It is a
 * separate binding from the PaymentApiService of the app's retrofit package.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.network.payments.PaymentsApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvidePaymentsApiServiceFactory implements Provider<PaymentsApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvidePaymentsApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentsApiService get() {
    return providePaymentsApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static PaymentsApiService providePaymentsApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsApiService(url, client));
  }
}
