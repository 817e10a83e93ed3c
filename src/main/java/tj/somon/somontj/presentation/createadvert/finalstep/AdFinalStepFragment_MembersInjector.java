/*
 * Fills the final-step fragment's fields through two independent static setters: one assigns the
 * presenter and the other the navigation router. Each stores its argument directly, and neither
 * depends on the other having run first.
 */
package tj.somon.somontj.presentation.createadvert.finalstep;

import com.github.terrakok.cicerone.Router;

public final class AdFinalStepFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdFinalStepFragment instance,
      AdFinalStepPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  /**
   * Stores the Cicerone router reference on the fragment exactly as given.
   */
  public static void injectRouter(AdFinalStepFragment instance, Router router) {
    instance.router = router;
  }
}
