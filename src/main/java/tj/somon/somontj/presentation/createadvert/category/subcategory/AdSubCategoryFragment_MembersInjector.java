/*
 * Writes the supplied presenter straight into the subcategory fragment's field, with no null check
 * and no other side effects.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

public final class AdSubCategoryFragment_MembersInjector {
  public static void injectIgnorePresenter(AdSubCategoryFragment instance,
      AdSubCategoryPresenter ignorePresenter) {
    instance.ignorePresenter = ignorePresenter;
  }
}
