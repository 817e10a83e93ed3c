/*
 * Declares the method a component implements to inject an AdVideoFragment's dependencies.
 */
package tj.somon.somontj.presentation.createadvert.video;

public interface AdVideoFragment_GeneratedInjector {
  void injectAdVideoFragment(AdVideoFragment adVideoFragment);
}
