/*
 * Declares the single method through which an AdVinFragment receives its injected dependencies.
 */
package tj.somon.somontj.presentation.createadvert.vin;

public interface AdVinFragment_GeneratedInjector {
  void injectAdVinFragment(AdVinFragment adVinFragment);
}
