/*
 * Declares one entry point that takes a MyPackagesFragment to inject.
 */
package tj.somon.somontj.ui.mypackages;

public interface MyPackagesFragment_GeneratedInjector {
  void injectMyPackagesFragment(MyPackagesFragment myPackagesFragment);
}
