/*
 * Writes the Cicerone Router into FavoriteTabFragment's router field, which must be visible from
 * this package.
 */
package tj.somon.somontj.ui.favorites;

import com.github.terrakok.cicerone.Router;

public final class FavoriteTabFragment_MembersInjector {
  public static void injectRouter(FavoriteTabFragment instance, Router router) {
    instance.router = router;
  }
}
