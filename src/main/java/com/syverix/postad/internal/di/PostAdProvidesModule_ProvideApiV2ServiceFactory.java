/*
 * Supplies a PostAdApiV2Service to Dagger's provider graph. get reads a base URL and a
 * RetrofitClient from the two stored providers and passes them to the static provideApiV2Service.
 * That method delegates to the PostAdProvidesModule singleton.
 */
package com.syverix.postad.internal.di;

import com.syverix.core.network.RetrofitClient;
import com.syverix.postad.internal.PostAdApiV2Service;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostAdProvidesModule_ProvideApiV2ServiceFactory implements Provider<PostAdApiV2Service> {
  private final Provider<String> baseUrlProvider;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public PostAdProvidesModule_ProvideApiV2ServiceFactory(Provider<String> baseUrlProvider,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public PostAdApiV2Service get() {
    // Both providers are read again on every call, since this class keeps no instance of its own.
    return provideApiV2Service(baseUrlProvider.get(), retrofitClientProvider.get());
  }

  public static PostAdApiV2Service provideApiV2Service(String baseUrl, RetrofitClient retrofitClient) {
    // checkNotNullFromProvides throws if the module returns null, so a caller of get never
    // receives a null service.
    return Preconditions.checkNotNullFromProvides(PostAdProvidesModule.INSTANCE.provideApiV2Service(baseUrl, retrofitClient));
  }
}
