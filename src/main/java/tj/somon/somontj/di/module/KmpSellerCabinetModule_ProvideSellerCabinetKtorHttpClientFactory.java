/*
 * Produces a Ktor HttpClient for the seller cabinet from an OkHttpClient. It resolves the
 * OkHttpClient and hands it to KmpSellerCabinetModule.INSTANCE. It mirrors the advert-details
 * HttpClient factory but goes through a different module.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import okhttp3.OkHttpClient;

public final class KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory implements Provider<HttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    // The OkHttpClient is resolved on each call, and this factory caches nothing.
    return provideSellerCabinetKtorHttpClient(okHttpClientProvider.get());
  }

  public static HttpClient provideSellerCabinetKtorHttpClient(OkHttpClient okHttpClient) {
    // A null client from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetKtorHttpClient(okHttpClient));
  }
}
