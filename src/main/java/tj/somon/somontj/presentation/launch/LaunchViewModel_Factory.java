/*
 * Builds LaunchViewModel instances from four injected dependencies: a scheduler source, a device
 * interactor, a resources provider and an ActionManager of DebugEvent values. get resolves every
 * provider on each call and passes the results to newInstance, which invokes the constructor.
 * Nothing is cached here, so each get produces a new view model.
 */
package tj.somon.somontj.presentation.launch;

import com.syverix.core.ActionManager;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class LaunchViewModel_Factory implements Provider {
  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<DeviceInteractor> deviceInteractorProvider;

  private Provider<ResourcesProvider> resourceManagerProvider;

  /**
   * Typed to DebugEvent, so only an ActionManager bound for that event type can fill this
   * dependency.
   */
  private Provider<ActionManager<DebugEvent>> actionMProvider;

  public LaunchViewModel_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<ActionManager<DebugEvent>> actionMProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.actionMProvider = actionMProvider;
  }

  @Override
  public LaunchViewModel get() {
    return newInstance(schedulersProvider.get(), deviceInteractorProvider.get(), resourceManagerProvider.get(), actionMProvider.get());
  }

  /**
   * Static entry point for building the view model when its dependencies are already at hand.
   */
  public static LaunchViewModel newInstance(SchedulersProvider schedulers,
      DeviceInteractor deviceInteractor, ResourcesProvider resourceManager,
      ActionManager<DebugEvent> actionM) {
    return new LaunchViewModel(schedulers, deviceInteractor, resourceManager, actionM);
  }
}
