/*
 * Dagger provider for ReviewApi. create stores five dependency providers; each get reads a base
 * URL, OkHttpClient, Gson, LanguageProvider and ServerAddressProvider from them and passes them to
 * NetworkModule.provideReviewApi. Because get calls the module again each time, this class keeps
 * no built instance of its own, and any reuse depends on the surrounding component.
 */
package com.syverix.advert.review.di;

import com.google.gson.Gson;
import com.syverix.advert.review.data.api.ReviewApi;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideReviewApiFactory implements Provider<ReviewApi> {
  @Override
  public ReviewApi get() {
    // The dependency providers are read in parameter order, so a failure in an earlier one stops
    // the later ones from being read.
    return provideReviewApi(baseUrlProvider.get(), clientProvider.get(), reviewGsonProvider.get(), languageProvider.get(), serverAddressProvider.get());
  }

  // Entry point used by the component; the constructor is private, so this is the only way to
  // build the factory.
  public static NetworkModule_ProvideReviewApiFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> reviewGsonProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    return new NetworkModule_ProvideReviewApiFactory(baseUrlProvider, clientProvider, reviewGsonProvider, languageProvider, serverAddressProvider);
  }

  // Lets code build the API from ready values without going through providers.
  public static ReviewApi provideReviewApi(String baseUrl, OkHttpClient client, Gson reviewGson,
      LanguageProvider languageProvider, ServerAddressProvider serverAddressProvider) {
    // A null from the module is rejected here with an exception instead of being handed to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReviewApi(baseUrl, client, reviewGson, languageProvider, serverAddressProvider));
  }

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> reviewGsonProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<ServerAddressProvider> serverAddressProvider;

  private NetworkModule_ProvideReviewApiFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> reviewGsonProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.reviewGsonProvider = reviewGsonProvider;
    this.languageProvider = languageProvider;
    this.serverAddressProvider = serverAddressProvider;
  }
}
