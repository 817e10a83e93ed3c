/*
 * Declares the single method through which the final-step fragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.finalstep;

public interface AdFinalStepFragment_GeneratedInjector {
  void injectAdFinalStepFragment(AdFinalStepFragment adFinalStepFragment);
}
