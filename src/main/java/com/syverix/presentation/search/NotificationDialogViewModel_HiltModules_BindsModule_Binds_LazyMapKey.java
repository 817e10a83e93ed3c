/*
 * Holds the fully qualified name of NotificationDialogViewModel in a public static String field.
 */
package com.syverix.presentation.search;

public final class NotificationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.presentation.search.NotificationDialogViewModel";
}
