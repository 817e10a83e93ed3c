/*
 * Adapts ListingPresenter_Factory to the ListingPresenter.Factory interface. Callers supply only
 * the nine per-presenter values and get a presenter with its provided dependencies already filled
 * in.
 */
package tj.somon.somontj.ui.listing;

import android.content.res.Resources;

import java.util.ArrayList;

import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.ui.filter.AdFilter;

public final class ListingPresenter_Factory_Impl implements ListingPresenter.Factory {
  private final ListingPresenter_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can wrap a factory.
   */
  ListingPresenter_Factory_Impl(ListingPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListingPresenter create(FlowRouter router, AdFilter currentFilter, String subTitle,
      boolean isSavedSearch, int savedSearchId, String listingId, ViewType viewType,
      ArrayList<Integer> favorites, Resources resources) {
    // Forwards all nine arguments in the same order they arrive.
    return delegateFactory.get(router, currentFilter, subTitle, isSavedSearch, savedSearchId, listingId, viewType, favorites, resources);
  }
}
