/*
 * Declares the one method a component implements to inject a MainSearchFragment.
 */
package tj.somon.somontj.ui.categories;

public interface MainSearchFragment_GeneratedInjector {
  void injectMainSearchFragment(MainSearchFragment mainSearchFragment);
}
