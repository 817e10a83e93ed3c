/*
 * Declares the hook through which AdPairStepFragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.pairstep;

public interface AdPairStepFragment_GeneratedInjector {
  void injectAdPairStepFragment(AdPairStepFragment adPairStepFragment);
}
