/*
 * Builds a FeatureToggleProviderImpl from a FirebaseRemoteConfig taken from the injected provider
 * on every get(). Whether toggle providers share one config depends on that provider's scoping,
 * not on this class, and newInstance skips the provider entirely.
 */
package tj.somon.somontj.di.featuretoggles;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Provider;

public final class FeatureToggleProviderImpl_Factory implements Provider<FeatureToggleProviderImpl> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public FeatureToggleProviderImpl_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public FeatureToggleProviderImpl get() {
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static FeatureToggleProviderImpl newInstance(
      FirebaseRemoteConfig firebaseRemoteConfig) {
    return new FeatureToggleProviderImpl(firebaseRemoteConfig);
  }
}
