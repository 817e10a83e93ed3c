/*
 * Static helpers that write dependencies straight into a FavoriteListFragment's fields, one method
 * per field. The fragment receives a Provider of FavoriteListPresenter rather than a presenter, so
 * it can ask for an instance when it needs one.
 */
package tj.somon.somontj.ui.favorites.list;

import javax.inject.Provider;

import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavoriteListFragment_MembersInjector {
  public static void injectPresenterProvider(FavoriteListFragment instance,
      Provider<FavoriteListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAuthorNavigator(FavoriteListFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }
}
