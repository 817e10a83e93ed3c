/*
 * Stores the given EmailSendingViewModel.Factory in the fragment's factory field, replacing any
 * earlier value, null included.
 */
package com.syverix.presentation.newbuilding.email_sending;

public final class EmailSendingFragment_MembersInjector {
  public static void injectFactory(EmailSendingFragment instance, EmailSendingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
