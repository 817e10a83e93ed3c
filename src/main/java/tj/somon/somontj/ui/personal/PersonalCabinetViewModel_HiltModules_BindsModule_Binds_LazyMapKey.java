/*
 * Holds the view model's fully qualified class name as a lazy map key string.
 */
package tj.somon.somontj.ui.personal;

public final class PersonalCabinetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.personal.PersonalCabinetViewModel";
}
