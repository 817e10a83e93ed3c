/*
 * Supplies a DeviceInfoLoaderProvider by passing a DeviceInfoRepository to
 * ProvidersModule.deviceInfoLoaderProvider. get() resolves the repository from its provider first,
 * then calls the static method, which rejects a null result. Callers outside the graph can call
 * the static method directly with their own repository.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.DeviceInfoLoaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.device.DeviceInfoRepository;

public final class ProvidersModule_DeviceInfoLoaderProviderFactory implements Provider<DeviceInfoLoaderProvider> {
  private final ProvidersModule module;

  private final Provider<DeviceInfoRepository> deviceRepositoryProvider;

  public ProvidersModule_DeviceInfoLoaderProviderFactory(ProvidersModule module,
      Provider<DeviceInfoRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public DeviceInfoLoaderProvider get() {
    // The repository is resolved before the module runs, so any failure while building it surfaces
    // here.
    return deviceInfoLoaderProvider(module, deviceRepositoryProvider.get());
  }

  public static DeviceInfoLoaderProvider deviceInfoLoaderProvider(ProvidersModule instance,
      DeviceInfoRepository deviceRepository) {
    // A null return from the module method becomes a NullPointerException instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.deviceInfoLoaderProvider(deviceRepository));
  }
}
