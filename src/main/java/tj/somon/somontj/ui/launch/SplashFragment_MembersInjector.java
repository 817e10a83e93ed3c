/*
 * Sets the splash fragment's router, preference manager and device interactor through direct field
 * writes. The three methods share no state, so each can be called alone or in any order. A
 * repeated call replaces the earlier value without any check.
 */
package tj.somon.somontj.ui.launch;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.PrefManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashFragment_MembersInjector {
  public static void injectRouter(SplashFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPrefManager(SplashFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectDeviceInteractor(SplashFragment instance,
      DeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }
}
