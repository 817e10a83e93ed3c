/*
 * Exposes LaunchViewModel's fully qualified class name as a string key.
 */
package tj.somon.somontj.presentation.launch;

public final class LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.presentation.launch.LaunchViewModel";
}
