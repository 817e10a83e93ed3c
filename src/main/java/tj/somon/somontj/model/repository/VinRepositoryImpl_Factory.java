/*
 * Builds a VinRepositoryImpl from a StaticVersionApiService and a FileProvider. Both are kept as
 * providers and resolved only inside get(), with the API service resolved first.
 */
package tj.somon.somontj.model.repository;

import com.syverix.network.api.StaticVersionApiService;
import com.aldenex.core.FileProvider;

import dagger.internal.Provider;

public final class VinRepositoryImpl_Factory implements Provider<VinRepositoryImpl> {
  private final Provider<StaticVersionApiService> staticApiServiceProvider;

  private final Provider<FileProvider> fileProvider;

  public VinRepositoryImpl_Factory(Provider<StaticVersionApiService> staticApiServiceProvider,
      Provider<FileProvider> fileProvider) {
    this.staticApiServiceProvider = staticApiServiceProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public VinRepositoryImpl get() {
    // Both providers are consulted on every call, and newInstance always constructs, so no
    // repository is reused between calls.
    return newInstance(staticApiServiceProvider.get(), fileProvider.get());
  }

  public static VinRepositoryImpl newInstance(StaticVersionApiService staticApiService,
      FileProvider fileProvider) {
    return new VinRepositoryImpl(staticApiService, fileProvider);
  }
}
