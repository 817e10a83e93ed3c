/*
 * Declares one method that takes a VinOnboardingFragment and injects its dependencies into it.
 */
package com.syverix.presentation.vin.onboarding;

public interface VinOnboardingFragment_GeneratedInjector {
  void injectVinOnboardingFragment(VinOnboardingFragment vinOnboardingFragment);
}
