/*
 * Declares one entry point that takes a MenuFragment to inject.
 */
package tj.somon.somontj.ui.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
