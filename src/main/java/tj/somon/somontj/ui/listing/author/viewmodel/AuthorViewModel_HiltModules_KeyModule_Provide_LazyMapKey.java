/*
 * Holds AuthorViewModel's fully qualified class name as the key module's string key.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

public final class AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel";
}
