/*
 * Static setters that write an AdVideoPresenter and a Router directly into AdVideoFragment's
 * fields. Neither depends on the other, so call order does not matter.
 */
package tj.somon.somontj.presentation.createadvert.video;

import com.github.terrakok.cicerone.Router;

public final class AdVideoFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdVideoFragment instance,
      AdVideoPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdVideoFragment instance, Router router) {
    instance.router = router;
  }
}
