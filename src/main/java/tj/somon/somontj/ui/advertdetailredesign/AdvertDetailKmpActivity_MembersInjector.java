/*
 * Static setters that each write one dependency straight into a field of an
 * AdvertDetailKmpActivity. Nothing is checked or copied, so a null argument is stored as given.
 * The fields must stay visible from this package for these assignments to compile.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class AdvertDetailKmpActivity_MembersInjector {
  /**
   * Each setter touches only its own field, so the calls can run in any order; a field whose
   * setter is never called keeps its default value.
   */
  public static void injectAdvertDetailsComponent(AdvertDetailKmpActivity instance,
      AdvertDetailsComponent advertDetailsComponent) {
    instance.advertDetailsComponent = advertDetailsComponent;
  }

  public static void injectAuthorNavigator(AdvertDetailKmpActivity instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectPrefManager(AdvertDetailKmpActivity instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectCommonRepository(AdvertDetailKmpActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
