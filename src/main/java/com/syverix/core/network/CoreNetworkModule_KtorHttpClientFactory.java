/*
 * Supplies a Ktor HttpClient that CoreNetworkModule.ktorHttpClient builds from an OkHttpClient and
 * a ServerAddressProvider. create stores both Provider handles. Each get call resolves them, makes
 * a fresh module and delegates to the static ktorHttpClient, which throws if the module returns
 * null.
 */
package com.syverix.core.network;

import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CoreNetworkModule_KtorHttpClientFactory implements Provider {
  // Resolved on every get, so each HttpClient receives whatever OkHttpClient this provider returns
  // at that moment.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ServerAddressProvider> serverAddressProvider;

  private CoreNetworkModule_KtorHttpClientFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverAddressProvider = serverAddressProvider;
  }

  @Override
  public HttpClient get() {
    return ktorHttpClient(CoreNetworkModule_KtorHttpClientFactory.newInstance(), okHttpClientProvider.get(), serverAddressProvider.get());
  }

  public static CoreNetworkModule_KtorHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    return new CoreNetworkModule_KtorHttpClientFactory(okHttpClientProvider, serverAddressProvider);
  }

  public static HttpClient ktorHttpClient(CoreNetworkModule instance, OkHttpClient okHttpClient,
      ServerAddressProvider serverAddressProvider) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.ktorHttpClient(okHttpClient, serverAddressProvider));
  }

  public static CoreNetworkModule newInstance() {
    return new CoreNetworkModule();
  }
}
