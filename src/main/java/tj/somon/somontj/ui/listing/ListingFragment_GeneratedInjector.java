/*
 * Declares the single method that injects dependencies into a ListingFragment.
 */
package tj.somon.somontj.ui.listing;

public interface ListingFragment_GeneratedInjector {
  void injectListingFragment(ListingFragment listingFragment);
}
