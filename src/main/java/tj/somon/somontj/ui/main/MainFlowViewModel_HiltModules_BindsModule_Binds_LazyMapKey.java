/*
 * Holds MainFlowViewModel's fully qualified class name as a string key.
 */
package tj.somon.somontj.ui.main;

public final class MainFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.main.MainFlowViewModel";
}
