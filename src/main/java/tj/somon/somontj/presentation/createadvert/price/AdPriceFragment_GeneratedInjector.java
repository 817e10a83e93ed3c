/*
 * Declares the method a component implements to inject an AdPriceFragment's dependencies.
 */
package tj.somon.somontj.presentation.createadvert.price;

public interface AdPriceFragment_GeneratedInjector {
  void injectAdPriceFragment(AdPriceFragment adPriceFragment);
}
