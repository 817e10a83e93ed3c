/*
 * Sets the debug fragment's router and preference manager by assigning them straight to its
 * fields. Each call overwrites the field with whatever value is passed.
 */
package tj.somon.somontj.ui.launch;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.model.system.PrefManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugFragment_MembersInjector {
  public static void injectRouter(DebugFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPrefManager(DebugFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
