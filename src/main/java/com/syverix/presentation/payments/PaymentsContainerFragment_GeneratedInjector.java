/*
 * Declares one method that takes a PaymentsContainerFragment and injects its dependencies into it.
 */
package com.syverix.presentation.payments;

public interface PaymentsContainerFragment_GeneratedInjector {
  void injectPaymentsContainerFragment(PaymentsContainerFragment paymentsContainerFragment);
}
