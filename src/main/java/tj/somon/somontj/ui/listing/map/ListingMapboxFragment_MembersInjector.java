/*
 * Static setters that put a ListingMapboxViewModel.Factory and a LanguageProvider into
 * ListingMapboxFragment fields. Each writes only its own field, so the order of the calls does not
 * matter.
 */
package tj.somon.somontj.ui.listing.map;

import com.syverix.core.network.providers.LanguageProvider;

public final class ListingMapboxFragment_MembersInjector {
  public static void injectFactory(ListingMapboxFragment instance,
      ListingMapboxViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(ListingMapboxFragment instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}
