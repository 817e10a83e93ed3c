/*
 * Builds DeviceInfoRepository objects from three dependencies: an Android Context, a
 * DeviceApiService and a PrefManager. get() queries the three providers in that order, left to
 * right as Java evaluates arguments, and newInstance passes the results to the constructor in the
 * same order.
 */
package tj.somon.somontj.model.repository.device;

import android.content.Context;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.devicekey.DeviceApiService;

public final class DeviceInfoRepository_Factory implements Provider<DeviceInfoRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Typed as DeviceApiService, not the ApiService used by PushRepository in the same package.
   */
  private final Provider<DeviceApiService> apiProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public DeviceInfoRepository_Factory(Provider<Context> contextProvider,
      Provider<DeviceApiService> apiProvider, Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    return newInstance(contextProvider.get(), apiProvider.get(), prefManagerProvider.get());
  }

  public static DeviceInfoRepository newInstance(Context context, DeviceApiService api,
      PrefManager prefManager) {
    return new DeviceInfoRepository(context, api, prefManager);
  }
}
