/*
 * Sets the floor-plan fragment's fields through two independent static setters: one assigns the
 * presenter and the other the navigation router. Each stores its argument directly, and the code
 * imposes no call order between them.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

import com.github.terrakok.cicerone.Router;

public final class AdFloorPlanFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdFloorPlanFragment instance,
      AdFloorPlanPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  /**
   * Assigns the Cicerone router to the fragment without a null check.
   */
  public static void injectRouter(AdFloorPlanFragment instance, Router router) {
    instance.router = router;
  }
}
