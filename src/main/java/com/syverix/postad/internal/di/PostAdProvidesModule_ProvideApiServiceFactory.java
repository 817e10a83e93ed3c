/*
 * Supplies a PostAdApiService to Dagger's provider graph. get reads a base URL and a
 * RetrofitClient from the two stored providers and passes them to the static provideApiService.
 * That method delegates to the PostAdProvidesModule singleton.
 */
package com.syverix.postad.internal.di;

import com.syverix.core.network.RetrofitClient;
import com.syverix.postad.internal.PostAdApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostAdProvidesModule_ProvideApiServiceFactory implements Provider<PostAdApiService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public PostAdProvidesModule_ProvideApiServiceFactory(Provider<String> baseUrlProvider,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public PostAdApiService get() {
    // Both providers are read again on every call, since this class keeps no instance of its own.
    return provideApiService(baseUrlProvider.get(), retrofitClientProvider.get());
  }

  public static PostAdApiService provideApiService(String baseUrl, RetrofitClient retrofitClient) {
    // checkNotNullFromProvides throws if the module returns null, so a caller of get never
    // receives a null service.
    return Preconditions.checkNotNullFromProvides(PostAdProvidesModule.INSTANCE.provideApiService(baseUrl, retrofitClient));
  }
}
