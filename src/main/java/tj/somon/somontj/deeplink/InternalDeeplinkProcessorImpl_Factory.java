/*
 * Creates a new InternalDeeplinkProcessorImpl around the router each time get() runs; newInstance
 * does the same for a caller that already holds a Router.
 */
package tj.somon.somontj.deeplink;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Provider;

public final class InternalDeeplinkProcessorImpl_Factory implements Provider<InternalDeeplinkProcessorImpl> {
  private final Provider<Router> routerProvider;

  public InternalDeeplinkProcessorImpl_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public InternalDeeplinkProcessorImpl get() {
    return newInstance(routerProvider.get());
  }

  public static InternalDeeplinkProcessorImpl newInstance(Router router) {
    return new InternalDeeplinkProcessorImpl(router);
  }
}
