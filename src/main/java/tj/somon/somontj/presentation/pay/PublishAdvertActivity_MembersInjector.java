/*
 * Assigns a Cicerone router and navigator holder directly to a PublishAdvertActivity's fields.
 * Each static method sets one field, and the two can be called in either order.
 */
package tj.somon.somontj.presentation.pay;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

public final class PublishAdvertActivity_MembersInjector {
  public static void injectRouter(PublishAdvertActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigationHolder(PublishAdvertActivity instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }
}
