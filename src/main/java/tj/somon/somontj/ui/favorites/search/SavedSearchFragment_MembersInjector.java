/*
 * Holds one static helper that assigns a SearchPresenter.Factory to a SavedSearchFragment's field,
 * so the fragment holds a factory rather than a presenter instance.
 */
package tj.somon.somontj.ui.favorites.search;

import tj.somon.somontj.presentation.favorites.search.SearchPresenter;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedSearchFragment_MembersInjector {
  public SavedSearchFragment_MembersInjector() {
  }

  public static void injectPresenterFactory(SavedSearchFragment instance,
      SearchPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
