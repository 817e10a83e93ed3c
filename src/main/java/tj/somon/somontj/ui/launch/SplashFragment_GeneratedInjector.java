/*
 * Declares the call that fills the splash fragment's injected fields from its component.
 */
package tj.somon.somontj.ui.launch;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
