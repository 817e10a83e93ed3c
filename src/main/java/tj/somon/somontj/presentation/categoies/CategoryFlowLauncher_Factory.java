/*
 * Supplies a CategoryFlowLauncher built around the Router it reads from the stored provider on
 * each get call. newInstance builds one from a Router passed in directly.
 */
package tj.somon.somontj.presentation.categoies;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Provider;

public final class CategoryFlowLauncher_Factory implements Provider {
  private Provider<Router> routerProvider;

  public CategoryFlowLauncher_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public CategoryFlowLauncher get() {
    return newInstance(routerProvider.get());
  }

  public static CategoryFlowLauncher newInstance(Router router) {
    return new CategoryFlowLauncher(router);
  }
}
