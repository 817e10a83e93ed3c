/*
 * Holds AdsViewModel's fully qualified class name as a string map key.
 */
package tj.somon.somontj.ui.detail.viewmodel;

public final class AdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.detail.viewmodel.AdsViewModel";
}
