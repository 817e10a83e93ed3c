/*
 * Stores the view model's fully qualified class name as the key module's map key.
 */
package tj.somon.somontj.ui.personal;

public final class PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.personal.PersonalCabinetViewModel";
}
