/*
 * Dagger provider that builds an AuthorViewModel from five dependencies. It keeps one Provider for
 * each constructor argument, and each get call takes a value from every provider and passes them
 * to newInstance in constructor order.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

import com.syverix.core.ActionManager;
import com.syverix.core.UIStateManager;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.retrofit.ApiService;

public final class AuthorViewModel_Factory implements Provider<AuthorViewModel> {
  /**
   * Supplies the UIStateManager for AuthorUiState, and the other four fields do the same for their
   * own arguments.
   */
  private Provider<UIStateManager<AuthorUiState>> uiStateMProvider;

  private Provider<ActionManager<AuthorEffect>> actionMProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<LiteAdInteractor> liteAdInteractorProvider;

  public AuthorViewModel_Factory(
      Provider<UIStateManager<AuthorUiState>> uiStateMProvider,
      Provider<ActionManager<AuthorEffect>> actionMProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider) {
    this.uiStateMProvider = uiStateMProvider;
    this.actionMProvider = actionMProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
  }

  @Override
  public AuthorViewModel get() {
    // Calls all five providers on every get, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return newInstance(uiStateMProvider.get(), actionMProvider.get(), apiServiceProvider.get(), categoryInteractorProvider.get(), liteAdInteractorProvider.get());
  }

  /**
   * Builds the view model from values that are already available, without using the providers, and
   * the argument order must match the AuthorViewModel constructor.
   */
  public static AuthorViewModel newInstance(UIStateManager<AuthorUiState> uiStateM,
      ActionManager<AuthorEffect> actionM, ApiService apiService,
      CategoryInteractor categoryInteractor, LiteAdInteractor liteAdInteractor) {
    return new AuthorViewModel(uiStateM, actionM, apiService, categoryInteractor, liteAdInteractor);
  }
}
