/*
 * Stores the given VinOnboardingViewModel.Factory in the fragment's factory field, replacing any
 * earlier value, null included.
 */
package com.syverix.presentation.vin.onboarding;

public final class VinOnboardingFragment_MembersInjector {
  public static void injectFactory(VinOnboardingFragment instance, VinOnboardingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
