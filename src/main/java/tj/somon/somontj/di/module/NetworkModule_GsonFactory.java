/*
 * Produces the app's Gson by combining a GsonBuilder with access to PrefManager. get() fetches a
 * fresh GsonBuilder but wraps the PrefManager provider in a Lazy, so the module decides whether
 * and when PrefManager is resolved.
 */
package tj.somon.somontj.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class NetworkModule_GsonFactory implements Provider<Gson> {
  private final NetworkModule module;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<GsonBuilder> builderProvider;

  public NetworkModule_GsonFactory(NetworkModule module, Provider<PrefManager> prefManagerProvider,
      Provider<GsonBuilder> builderProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {
    // DoubleCheck.lazy resolves prefManagerProvider at most once per Lazy, on its first get(). If
    // the module never calls get(), PrefManager is never requested here.
    return gson(module, DoubleCheck.lazy(prefManagerProvider), builderProvider.get());
  }

  public static Gson gson(NetworkModule instance, Lazy<PrefManager> prefManager,
      GsonBuilder builder) {
    // A null Gson from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.gson(prefManager, builder));
  }
}
