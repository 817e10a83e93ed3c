/*
 * Holds the same fully qualified HomeViewModel class name as a string key.
 */
package tj.somon.somontj.ui.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.home.HomeViewModel";
}
