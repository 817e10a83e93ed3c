/*
 * Writes a Router and an AdPricePresenter directly into AdPriceFragment's fields. Each setter is
 * independent, so the injector may call them in any order.
 */
package tj.somon.somontj.presentation.createadvert.price;

import com.github.terrakok.cicerone.Router;

public final class AdPriceFragment_MembersInjector {
  public static void injectRouter(AdPriceFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectIgnoredPresenter(AdPriceFragment instance,
      AdPricePresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }
}
