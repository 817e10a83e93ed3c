/*
 * Creates CategoryInteractorImpl instances from six dependencies: a remote and a general category
 * repository, resource and preference access, a server-time provider and schedulers. Each
 * dependency sits behind its own Provider and is only resolved inside get(), which forwards the
 * values to the static newInstance. newInstance is the only place the constructor is called, so a
 * change to that constructor's parameters must be mirrored there and in get().
 */
package tj.somon.somontj.model.interactor.category;

import com.syverix.core.network.providers.ServerTimeProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class CategoryInteractorImpl_Factory implements Provider<CategoryInteractorImpl> {
  private final Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<ResourcesProvider> resourceManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * This is a Provider of a ServerTimeProvider. get() is called on it once for every interactor
   * built.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CategoryInteractorImpl_Factory(
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<ServerTimeProvider> serverTimeProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.remoteCategoryRepositoryProvider = remoteCategoryRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CategoryInteractorImpl get() {
    // Arguments are resolved left to right. An exception from any provider stops construction and
    // propagates to the caller.
    return newInstance(remoteCategoryRepositoryProvider.get(), categoryRepositoryProvider.get(), resourceManagerProvider.get(), prefManagerProvider.get(), serverTimeProvider.get(), schedulersProvider.get());
  }

  public static CategoryInteractorImpl newInstance(
      RemoteCategoryRepository remoteCategoryRepository, CategoryRepository categoryRepository,
      ResourcesProvider resourceManager, PrefManager prefManager,
      ServerTimeProvider serverTimeProvider, SchedulersProvider schedulers) {
    // Builds a fresh instance on every call.
    return new CategoryInteractorImpl(remoteCategoryRepository, categoryRepository, resourceManager, prefManager, serverTimeProvider, schedulers);
  }
}
