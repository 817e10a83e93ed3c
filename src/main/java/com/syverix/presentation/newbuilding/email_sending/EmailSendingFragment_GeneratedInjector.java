/*
 * Declares one method that takes an EmailSendingFragment and injects its dependencies into it.
 */
package com.syverix.presentation.newbuilding.email_sending;

public interface EmailSendingFragment_GeneratedInjector {
  void injectEmailSendingFragment(EmailSendingFragment emailSendingFragment);
}
