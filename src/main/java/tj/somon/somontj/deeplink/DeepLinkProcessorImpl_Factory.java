/*
 * Builds DeepLinkProcessorImpl for the dependency graph from five providers: a navigation router,
 * schedulers, and the common, remote category and new-building repositories. get() resolves every
 * provider at the moment it is called and feeds the results to newInstance. newInstance calls the
 * processor constructor with the same five values in the same order. Each get() therefore creates
 * a new processor, and any sharing of the router or repositories between processors comes from how
 * their providers are scoped.
 */
package tj.somon.somontj.deeplink;

import com.github.terrakok.cicerone.Router;
import com.syverix.repository.NewBuildingRepository;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class DeepLinkProcessorImpl_Factory implements Provider<DeepLinkProcessorImpl> {
  private final Provider<Router> routerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

  private final Provider<NewBuildingRepository> newBuildingRepositoryProvider;

  public DeepLinkProcessorImpl_Factory(Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<NewBuildingRepository> newBuildingRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.remoteCategoryRepositoryProvider = remoteCategoryRepositoryProvider;
    this.newBuildingRepositoryProvider = newBuildingRepositoryProvider;
  }

  @Override
  public DeepLinkProcessorImpl get() {
    return newInstance(routerProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get(), remoteCategoryRepositoryProvider.get(), newBuildingRepositoryProvider.get());
  }

  /**
   * Works without providers, for a caller that already holds the built dependencies; the parameter
   * order matches the constructor exactly.
   */
  public static DeepLinkProcessorImpl newInstance(Router router, SchedulersProvider schedulers,
      CommonRepository commonRepository, RemoteCategoryRepository remoteCategoryRepository,
      NewBuildingRepository newBuildingRepository) {
    return new DeepLinkProcessorImpl(router, schedulers, commonRepository, remoteCategoryRepository, newBuildingRepository);
  }
}
