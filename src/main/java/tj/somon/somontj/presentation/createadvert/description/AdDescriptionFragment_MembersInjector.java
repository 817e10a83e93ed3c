/*
 * Two independent setters fill the description fragment's fields: one assigns the presenter and
 * the other the navigation router. Each writes its argument directly, and nothing in them enforces
 * an order between the two calls.
 */
package tj.somon.somontj.presentation.createadvert.description;

import com.github.terrakok.cicerone.Router;

public final class AdDescriptionFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdDescriptionFragment instance,
      AdDescriptionPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  /**
   * Assigns the Cicerone router used for navigation as is, without a null check.
   */
  public static void injectRouter(AdDescriptionFragment instance, Router router) {
    instance.router = router;
  }
}
