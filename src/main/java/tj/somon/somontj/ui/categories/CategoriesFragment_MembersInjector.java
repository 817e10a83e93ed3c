/*
 * Sets each of CategoriesFragment's four dependencies by plain field assignment, one static method
 * per field. No method checks for null, so a null argument simply leaves that field null.
 */
package tj.somon.somontj.ui.categories;

import androidx.lifecycle.ViewModelProvider;
import dagger.Lazy;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.presentation.categoies.CategoryPresenter;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of CategoriesFragment. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class CategoriesFragment_MembersInjector {
  public static void injectSavedSearchInteractor(CategoriesFragment instance, SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }

  public static void injectEventTracker(CategoriesFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The factory stays wrapped in dagger.Lazy, so the ViewModelProvider.Factory itself is only
   * obtained on the first get().
   */
  public static void injectFactory(CategoriesFragment instance, Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  public static void injectIgnoredPresenter(CategoriesFragment instance, CategoryPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }
}
