/*
 * Holds the same AdsViewModel class name string as the binds module's key.
 */
package tj.somon.somontj.ui.detail.viewmodel;

public final class AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.detail.viewmodel.AdsViewModel";
}
