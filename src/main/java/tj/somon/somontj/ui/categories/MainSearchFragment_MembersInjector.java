/*
 * Static setters that each assign one dependency to a field of a MainSearchFragment, with no null
 * checks. The fields must be visible from this package.
 */
package tj.somon.somontj.ui.categories;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class MainSearchFragment_MembersInjector {
  /**
   * The factory arrives wrapped in Dagger's Lazy, so the real ViewModelProvider.Factory is built
   * on the first get call on the wrapper. Later get calls return that same instance.
   */
  public static void injectFactory(MainSearchFragment instance,
      Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  public static void injectPrefManager(MainSearchFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectEventTracker(MainSearchFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectSavedSearchInteractor(MainSearchFragment instance,
      SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }
}
