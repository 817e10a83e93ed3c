/*
 * Declares the component method that injects FavoriteTabFragment's fields.
 */
package tj.somon.somontj.ui.favorites;

public interface FavoriteTabFragment_GeneratedInjector {

  void injectFavoriteTabFragment(FavoriteTabFragment favoriteTabFragment);
}
