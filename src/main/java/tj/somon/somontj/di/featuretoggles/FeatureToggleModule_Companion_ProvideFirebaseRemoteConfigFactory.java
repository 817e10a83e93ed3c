/*
 * Exposes the FirebaseRemoteConfig returned by the feature-toggle module's companion. get()
 * forwards to the static method, where checkNotNullFromProvides throws a NullPointerException if
 * the companion returns null.
 */
package tj.somon.somontj.di.featuretoggles;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(FeatureToggleModule.Companion.provideFirebaseRemoteConfig());
  }

  /**
   * Lazy holder: INSTANCE is built once, on first use of this nested class.
   */
  private static final class InstanceHolder {
    static final FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory INSTANCE = new FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory();
  }
}
