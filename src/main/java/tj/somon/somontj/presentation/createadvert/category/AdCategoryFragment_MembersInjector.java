/*
 * Sets the category fragment's presenter field directly from the argument it is given, with no
 * checks and no return value.
 */
package tj.somon.somontj.presentation.createadvert.category;

public final class AdCategoryFragment_MembersInjector {
  public static void injectIgnorePresenter(AdCategoryFragment instance,
      AdCategoryPresenter ignorePresenter) {
    instance.ignorePresenter = ignorePresenter;
  }
}
