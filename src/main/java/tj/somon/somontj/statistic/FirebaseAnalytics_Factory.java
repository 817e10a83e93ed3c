/*
 * Builds FirebaseAnalytics from a DeviceIdProvider. get reads the stored provider on each call and
 * passes its value to newInstance, which constructs a new object.
 */
package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Provider;

public final class FirebaseAnalytics_Factory implements Provider<FirebaseAnalytics> {
  private Provider<DeviceIdProvider> providerProvider;

  public FirebaseAnalytics_Factory(Provider<DeviceIdProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return newInstance(providerProvider.get());
  }

  public static FirebaseAnalytics newInstance(DeviceIdProvider provider) {
    return new FirebaseAnalytics(provider);
  }
}
