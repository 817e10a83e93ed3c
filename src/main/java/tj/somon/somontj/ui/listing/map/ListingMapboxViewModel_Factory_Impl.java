/*
 * Adapts ListingMapboxViewModel_Factory to the view model's Factory interface: create only passes
 * the FragmentManager to the delegate's get, which does the construction.
 */
package tj.somon.somontj.ui.listing.map;

import androidx.fragment.app.FragmentManager;

public final class ListingMapboxViewModel_Factory_Impl implements ListingMapboxViewModel.Factory {
  private ListingMapboxViewModel_Factory delegateFactory;

  public ListingMapboxViewModel_Factory_Impl(ListingMapboxViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListingMapboxViewModel create(FragmentManager fragmentManager) {
    return delegateFactory.get(fragmentManager);
  }
}
