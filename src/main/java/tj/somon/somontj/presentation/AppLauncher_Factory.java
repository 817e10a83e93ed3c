/*
 * Supplies AppLauncher instances from four providers: a navigation Router, a
 * SystemMessageNotifier, a ResourcesProvider and a PrefManager. Each get call reads every provider
 * once and passes the values, in that order, to newInstance. newInstance calls the AppLauncher
 * constructor and can also be used directly when the dependencies are already at hand.
 */
package tj.somon.somontj.presentation;

import com.github.terrakok.cicerone.Router;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class AppLauncher_Factory implements Provider {
  private Provider<Router> routerProvider;

  private Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  private Provider<ResourcesProvider> resourceManagerProvider;

  private Provider<PrefManager> prefManagerProvider;

  public AppLauncher_Factory(
      Provider<Router> routerProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.routerProvider = routerProvider;
    this.systemMessageNotifierProvider = systemMessageNotifierProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public AppLauncher get() {
    // Providers are queried again on every call, so whether two AppLaunchers share a dependency
    // depends on what each provider returns.
    return newInstance(routerProvider.get(), systemMessageNotifierProvider.get(), resourceManagerProvider.get(), prefManagerProvider.get());
  }

  public static AppLauncher newInstance(Router router,
      SystemMessageNotifier systemMessageNotifier, ResourcesProvider resourceManager,
      PrefManager prefManager) {
    return new AppLauncher(router, systemMessageNotifier, resourceManager, prefManager);
  }
}
