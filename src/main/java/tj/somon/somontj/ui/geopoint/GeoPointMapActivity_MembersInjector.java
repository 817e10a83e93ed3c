/*
 * Assigns the view model factory and the map language provider straight into the activity's
 * package-visible fields. Neither method checks its argument, so a null is stored as given.
 */
package tj.somon.somontj.ui.geopoint;

import com.syverix.core.network.providers.LanguageProvider;

import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoPointMapActivity_MembersInjector {
  public static void injectFactory(GeoPointMapActivity instance, GeoPointViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectMapLanguageProvider(GeoPointMapActivity instance,
      LanguageProvider mapLanguageProvider) {
    instance.mapLanguageProvider = mapLanguageProvider;
  }
}
