/*
 * Declares the one method a component implements to inject a SavedSearchFragment.
 */
package tj.somon.somontj.ui.favorites.search;

public interface SavedSearchFragment_GeneratedInjector {
  void injectSavedSearchFragment(SavedSearchFragment savedSearchFragment);
}
