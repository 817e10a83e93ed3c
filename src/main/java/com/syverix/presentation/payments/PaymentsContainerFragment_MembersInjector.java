/*
 * Stores the given PaymentsContainerViewModel.Factory in the fragment's factory field, replacing
 * any earlier value, null included.
 */
package com.syverix.presentation.payments;

public final class PaymentsContainerFragment_MembersInjector {
  public static void injectFactory(PaymentsContainerFragment instance,
      PaymentsContainerViewModel.Factory factory) {
    instance.factory = factory;
  }
}
