/*
 * Supplies FavoriteListPresenter instances by forwarding four dependencies to the
 * provideFavoriteListPresenter method of the PresenterModule singleton, instead of calling a
 * presenter constructor directly. get resolves each provider on every call, so each call returns
 * whatever that module method produces for freshly looked-up arguments.
 */
package tj.somon.somontj.presentation.favorites.list;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.ApiService;

public final class PresenterModule_ProvideFavoriteListPresenterFactory implements Provider {
  private Provider<ApiService> apiServiceProvider;

  /**
   * Holds the category interactor that becomes the second argument of the module method.
   */
  private Provider<CategoryInteractor> aCategoryInteractorProvider;

  private Provider<LiteAdInteractor> liteAdInteractorProvider;

  private Provider<PrefManager> prefManagerProvider;

  public PresenterModule_ProvideFavoriteListPresenterFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<CategoryInteractor> aCategoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.aCategoryInteractorProvider = aCategoryInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public FavoriteListPresenter get() {
    return provideFavoriteListPresenter(apiServiceProvider.get(), aCategoryInteractorProvider.get(), liteAdInteractorProvider.get(), prefManagerProvider.get());
  }

  public static FavoriteListPresenter provideFavoriteListPresenter(ApiService apiService,
      CategoryInteractor aCategoryInteractor, LiteAdInteractor liteAdInteractor,
      PrefManager prefManager) {
    // checkNotNullFromProvides turns a null return from the module method into an exception, so
    // get never hands back null. A non-null presenter passes through unchanged.
    return Preconditions.checkNotNullFromProvides(PresenterModule.INSTANCE.provideFavoriteListPresenter(apiService, aCategoryInteractor, liteAdInteractor, prefManager));
  }
}
