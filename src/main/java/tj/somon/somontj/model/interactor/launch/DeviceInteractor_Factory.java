/*
 * Creates DeviceInteractor instances from schedulers, a device-info repository, a push repository
 * and preferences. The constructor only stores the four providers. get() resolves them in that
 * same order and hands the values to the static newInstance, which performs the single constructor
 * call.
 */
package tj.somon.somontj.model.interactor.launch;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.device.DeviceInfoRepository;
import tj.somon.somontj.model.repository.device.PushRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class DeviceInteractor_Factory implements Provider<DeviceInteractor> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeviceInfoRepository> deviceRepositoryProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public DeviceInteractor_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInfoRepository> deviceRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<PrefManager> prefManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public DeviceInteractor get() {
    // If any provider throws, the ones after it in the argument list are never called and no
    // DeviceInteractor is returned.
    return newInstance(schedulersProvider.get(), deviceRepositoryProvider.get(), pushRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static DeviceInteractor newInstance(SchedulersProvider schedulers,
      DeviceInfoRepository deviceRepository, PushRepository pushRepository,
      PrefManager prefManager) {
    // newInstance can be called without the factory when the four values are already available.
    return new DeviceInteractor(schedulers, deviceRepository, pushRepository, prefManager);
  }
}
