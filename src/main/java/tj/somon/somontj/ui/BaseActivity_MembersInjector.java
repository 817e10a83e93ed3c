/*
 * Static setters used during Hilt injection of BaseActivity. Each method writes one dependency
 * into a package-visible @Inject field, which lets it assign without reflection.
 */
package tj.somon.somontj.ui;

import com.syverix.core.network.providers.ServerUpdateActionsProvider;

import tj.somon.somontj.statistic.EventTracker;

public final class BaseActivity_MembersInjector {
  public static void injectEventTracker(BaseActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectUpdateActionsProvider(BaseActivity instance,
      ServerUpdateActionsProvider updateActionsProvider) {
    instance.updateActionsProvider = updateActionsProvider;
  }
}
