/*
 * Declares the call that fills the home fragment's injected fields from its component.
 */
package tj.somon.somontj.ui.home;

public interface HomeComposeFragment_GeneratedInjector {
  void injectHomeComposeFragment(HomeComposeFragment homeComposeFragment);
}
