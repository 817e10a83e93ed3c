/*
 * Holds the same fully qualified NotificationDialogViewModel name as the Binds key, in a public
 * static String field.
 */
package com.syverix.presentation.search;

public final class NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.presentation.search.NotificationDialogViewModel";
}
