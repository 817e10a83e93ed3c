/*
 * Has one static method, provide, that takes no input and returns true on every call.
 */
package com.syverix.presentation.search;

public final class NotificationDialogViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
