/*
 * Declares the hook through which AdImeiFragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.imei;

public interface AdImeiFragment_GeneratedInjector {
  void injectAdImeiFragment(AdImeiFragment adImeiFragment);
}
