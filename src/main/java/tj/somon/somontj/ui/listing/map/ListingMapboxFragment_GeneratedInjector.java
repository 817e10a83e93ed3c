/*
 * Declares the component method through which a ListingMapboxFragment receives its injected
 * members.
 */
package tj.somon.somontj.ui.listing.map;

public interface ListingMapboxFragment_GeneratedInjector {
  void injectListingMapboxFragment(ListingMapboxFragment listingMapboxFragment);
}
