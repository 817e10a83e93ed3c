package tj.somon.somontj.presentation.launch;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * Static setters, one per injected field of LaunchPresenter. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class LaunchPresenter_MembersInjector {
  public static void injectDeviceInteractor(LaunchPresenter instance, DeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }

  public static void injectResourceManager(LaunchPresenter instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSchedulers(LaunchPresenter instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
