/*
 * Declares the single method that injects dependencies into a ChoosePlaceFragment.
 */
package tj.somon.somontj.ui.city;

public interface ChoosePlaceFragment_GeneratedInjector {
  void injectChoosePlaceFragment(ChoosePlaceFragment choosePlaceFragment);
}
