/*
 * Declares the component method that injects FavoriteFlowFragment's fields.
 */
package tj.somon.somontj.ui.favorites;

public interface FavoriteFlowFragment_GeneratedInjector {

  void injectFavoriteFlowFragment(FavoriteFlowFragment favoriteFlowFragment);
}
