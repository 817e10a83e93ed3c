/*
 * Builds MindboxAnalytics from an Android Context, a DeviceIdProvider and a PrefManager. get
 * queries the three stored providers each time it runs and forwards their values, in constructor
 * order, to newInstance, which performs the actual construction.
 */
package tj.somon.somontj.statistic;

import android.content.Context;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class MindboxAnalytics_Factory implements Provider<MindboxAnalytics> {
  private Provider<Context> contextProvider;

  private Provider<DeviceIdProvider> deviceIdProvider;

  private Provider<PrefManager> prefManagerProvider;

  public MindboxAnalytics_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public MindboxAnalytics get() {
    // Each call produces a new MindboxAnalytics, because the factory keeps no built instance.
    return newInstance(contextProvider.get(), deviceIdProvider.get(), prefManagerProvider.get());
  }

  public static MindboxAnalytics newInstance(
      Context context,
      DeviceIdProvider deviceIdProvider,
      PrefManager prefManager) {
    return new MindboxAnalytics(context, deviceIdProvider, prefManager);
  }
}
