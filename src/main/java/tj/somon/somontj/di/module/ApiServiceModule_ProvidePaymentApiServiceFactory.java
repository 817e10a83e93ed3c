/*
 * Produces the PaymentApiService from a URL string and a RetrofitClient passed to
 * ApiServiceModule.providePaymentApiService. It is distinct from the PaymentsApiService factory,
 * which builds a different interface from another package, so the two bindings are separate types.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.PaymentApiService;

public final class ApiServiceModule_ProvidePaymentApiServiceFactory implements Provider<PaymentApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvidePaymentApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentApiService get() {
    // Resolves both providers on every call, then lets the module build the service.
    return providePaymentApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static PaymentApiService providePaymentApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiService(url, client));
  }
}
