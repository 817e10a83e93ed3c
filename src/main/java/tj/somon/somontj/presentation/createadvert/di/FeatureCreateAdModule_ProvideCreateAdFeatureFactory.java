package tj.somon.somontj.presentation.createadvert.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FeatureApiCreateAd from the module and the CreateAdDependencies provider. The binding is
 * unscoped: every get() calls the module again, which hands back the component the holder keeps.
 */
public final class FeatureCreateAdModule_ProvideCreateAdFeatureFactory implements Factory<FeatureApiCreateAd> {
  private final FeatureCreateAdModule module;

  private final Provider<CreateAdDependencies> dependenciesProvider;

  public FeatureCreateAdModule_ProvideCreateAdFeatureFactory(FeatureCreateAdModule module,
      Provider<CreateAdDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureApiCreateAd get() {
    return provideCreateAdFeature(module, dependenciesProvider.get());
  }

  public static FeatureCreateAdModule_ProvideCreateAdFeatureFactory create(
      FeatureCreateAdModule module, Provider<CreateAdDependencies> dependenciesProvider) {
    return new FeatureCreateAdModule_ProvideCreateAdFeatureFactory(module, dependenciesProvider);
  }

  public static FeatureApiCreateAd provideCreateAdFeature(FeatureCreateAdModule instance,
      CreateAdDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAdFeature(dependencies));
  }
}
