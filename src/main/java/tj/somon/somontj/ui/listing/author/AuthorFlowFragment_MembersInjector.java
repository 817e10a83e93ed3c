package tj.somon.somontj.ui.listing.author;

import com.github.terrakok.cicerone.Router;

/**
 * Static setters, one per injected field of AuthorFlowFragment. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class AuthorFlowFragment_MembersInjector {
  public static void injectRouter(AuthorFlowFragment instance, Router router) {
    instance.router = router;
  }
}
