/*
 * Turns an OkHttpClient into a Ktor HttpClient. get() resolves the OkHttpClient and passes it to
 * KmpAdvertDetailsModule.INSTANCE.provideKtorHttpClient, and a null result is rejected.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import okhttp3.OkHttpClient;

public final class KmpAdvertDetailsModule_ProvideKtorHttpClientFactory implements Provider<HttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public KmpAdvertDetailsModule_ProvideKtorHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideKtorHttpClient(okHttpClientProvider.get());
  }

  public static HttpClient provideKtorHttpClient(OkHttpClient okHttpClient) {
    // The module is the static INSTANCE, not an injected field, so no factory holds module state
    // of its own.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideKtorHttpClient(okHttpClient));
  }
}
