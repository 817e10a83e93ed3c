/*
 * Declares the one method a component implements to inject a FavoriteListFragment.
 */
package tj.somon.somontj.ui.favorites.list;

public interface FavoriteListFragment_GeneratedInjector {
  void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment);
}
