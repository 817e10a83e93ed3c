/*
 * Adapts the profile reviews module's provider method to Dagger's Provider interface so generated
 * components can request the repository. The constructor stores the two dependency providers.
 * get() resolves them and passes the values to the static helper, which other generated code can
 * also call directly with ready values.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() builds a new repository from the current OkHttpClient and server address, through
 * the shared module INSTANCE.
 */
public final class KmpProfileReviewsModule_ProvideProfileReviewsRepositoryFactory implements Provider<ProfileReviewsRepository> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ServerAddressProvider> serverAddressProvider;

  public KmpProfileReviewsModule_ProvideProfileReviewsRepositoryFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverAddressProvider = serverAddressProvider;
  }

  @Override
  public ProfileReviewsRepository get() {
    return provideProfileReviewsRepository(okHttpClientProvider.get(), serverAddressProvider.get());
  }

  public static ProfileReviewsRepository provideProfileReviewsRepository(OkHttpClient okHttpClient,
      ServerAddressProvider serverAddressProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, since a
    // @Provides method may not yield null unless marked @Nullable.
    return Preconditions.checkNotNullFromProvides(KmpProfileReviewsModule.INSTANCE.provideProfileReviewsRepository(okHttpClient, serverAddressProvider));
  }
}
