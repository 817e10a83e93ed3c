/*
 * Supplies an AssetManager by passing the Resources resolved on every get() to
 * AppModule.resourceAssets. It needs a Resources binding in the graph, and a null AssetManager
 * from the module throws a NullPointerException via checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import android.content.res.AssetManager;
import android.content.res.Resources;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ResourceAssetsFactory implements Provider<AssetManager> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public AppModule_ResourceAssetsFactory(AppModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AssetManager get() {
    return resourceAssets(module, resourcesProvider.get());
  }

  public static AssetManager resourceAssets(AppModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.resourceAssets(resources));
  }
}
