/*
 * Writes dependencies straight into an AdVinFragment's fields, one static setter per field, so
 * those fields must be reachable from this package.
 */
package tj.somon.somontj.presentation.createadvert.vin;

import com.github.terrakok.cicerone.Router;

public final class AdVinFragment_MembersInjector {
  public static void injectRouter(AdVinFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectIgnoredPresenter(AdVinFragment instance, AdVinPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }
}
