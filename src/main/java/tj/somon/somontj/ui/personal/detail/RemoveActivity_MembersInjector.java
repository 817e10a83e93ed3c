package tj.somon.somontj.ui.personal.detail;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Static setters, one per injected field of RemoveActivity. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class RemoveActivity_MembersInjector {
  public static void injectMNavigatorHolder(RemoveActivity instance, NavigatorHolder mNavigatorHolder) {
    instance.mNavigatorHolder = mNavigatorHolder;
  }

  public static void injectMRouter(RemoveActivity instance, Router mRouter) {
    instance.mRouter = mRouter;
  }
}
