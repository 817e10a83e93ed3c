/*
 * Builds the RefreshDeviceInterceptor from two other bindings, a DeviceIdProvider and a
 * DeviceInfoLoaderProvider, through ProvidersModule.deviceInterceptorProvider. get() resolves both
 * dependency providers and then hands them to the static method, which applies the non-null check
 * on the module's result. The interceptor therefore needs both of those bindings to be resolvable
 * in the same graph.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.interceptors.RefreshDeviceInterceptor;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_DeviceInterceptorProviderFactory implements Provider<RefreshDeviceInterceptor> {
  private final ProvidersModule module;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

  public ProvidersModule_DeviceInterceptorProviderFactory(ProvidersModule module,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider) {
    this.module = module;
    this.deviceIdProvider = deviceIdProvider;
    this.deviceInfoLoaderProvider = deviceInfoLoaderProvider;
  }

  @Override
  public RefreshDeviceInterceptor get() {
    // Java evaluates arguments left to right, so the device id provider is resolved before the
    // info loader.
    return deviceInterceptorProvider(module, deviceIdProvider.get(), deviceInfoLoaderProvider.get());
  }

  /**
   * The second argument is named deviceInfoLoader here, but it is the same
   * DeviceInfoLoaderProvider obtained in get().
   */
  public static RefreshDeviceInterceptor deviceInterceptorProvider(ProvidersModule instance,
      DeviceIdProvider deviceIdProvider, DeviceInfoLoaderProvider deviceInfoLoader) {
    return Preconditions.checkNotNullFromProvides(instance.deviceInterceptorProvider(deviceIdProvider, deviceInfoLoader));
  }
}
