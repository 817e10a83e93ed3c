/*
 * Static setters that each assign one dependency to a field of an AdvertDetailRedesignFragment,
 * with no null checks and no copying. The fields they write must be reachable from this package.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import com.syverix.core.providers.SystemProvider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class AdvertDetailRedesignFragment_MembersInjector {
  /**
   * This stores the assisted Factory interface rather than a built view model, because the view
   * model also needs an advert id, a preview flag and a scenario that are only known at run time.
   */
  public static void injectFactory(AdvertDetailRedesignFragment instance,
      AdvertDetailRedesignViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAuthorNavigator(AdvertDetailRedesignFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectPrefManager(AdvertDetailRedesignFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectSystemProvider(AdvertDetailRedesignFragment instance,
      SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }

  public static void injectCommonRepository(AdvertDetailRedesignFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
