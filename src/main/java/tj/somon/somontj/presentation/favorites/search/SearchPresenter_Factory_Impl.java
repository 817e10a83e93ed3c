/*
 * Adapts SearchPresenter_Factory to the SearchPresenter.Factory interface. create forwards its
 * router, saved-search model and flag unchanged to the delegate's get, which adds the injected
 * services.
 */
package tj.somon.somontj.presentation.favorites.search;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.system.FlowRouter;

public final class SearchPresenter_Factory_Impl implements SearchPresenter.Factory {
  private SearchPresenter_Factory delegateFactory;

  public SearchPresenter_Factory_Impl(SearchPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchPresenter create(FlowRouter router, SavedSearchModel savedSearchModel,
      boolean showSavedSearch) {
    return delegateFactory.get(router, savedSearchModel, showSavedSearch);
  }
}
