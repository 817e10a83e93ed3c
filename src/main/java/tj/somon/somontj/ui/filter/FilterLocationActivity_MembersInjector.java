/*
 * Static helpers, one per dependency, that assign a FilterLocationActivity's view-model factory,
 * language provider and location filter repository fields directly. Each helper is a plain field
 * write with no checks, so a field is set only when its helper is called.
 */
package tj.somon.somontj.ui.filter;

import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.repository.locationfilter.LocationFilterRepository;

import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilterLocationActivity_MembersInjector {
  public FilterLocationActivity_MembersInjector() {
  }

  public static void injectFactory(FilterLocationActivity instance,
      FilterLocationViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(FilterLocationActivity instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }

  public static void injectLocationFilterRepository(FilterLocationActivity instance,
      LocationFilterRepository locationFilterRepository) {
    instance.locationFilterRepository = locationFilterRepository;
  }
}
