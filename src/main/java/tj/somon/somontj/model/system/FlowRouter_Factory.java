/*
 * Builds FlowRouter objects around a Cicerone Router, read from the stored provider on each get()
 * call and passed to the constructor by newInstance.
 */
package tj.somon.somontj.model.system;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Provider;

public final class FlowRouter_Factory implements Provider<FlowRouter> {
  private final Provider<Router> appRouterProvider;

  public FlowRouter_Factory(Provider<Router> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public FlowRouter get() {
    return newInstance(appRouterProvider.get());
  }

  public static FlowRouter newInstance(Router appRouter) {
    return new FlowRouter(appRouter);
  }
}
