/*
 * Holds HomeViewModel's fully qualified class name as a plain string key.
 */
package tj.somon.somontj.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.home.HomeViewModel";
}
