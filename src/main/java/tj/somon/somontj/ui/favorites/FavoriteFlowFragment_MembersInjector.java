/*
 * Writes the Cicerone Router into FavoriteFlowFragment's router field, which must be visible from
 * this package.
 */
package tj.somon.somontj.ui.favorites;

import com.github.terrakok.cicerone.Router;

public final class FavoriteFlowFragment_MembersInjector {
  public static void injectRouter(FavoriteFlowFragment instance, Router router) {
    instance.router = router;
  }
}
