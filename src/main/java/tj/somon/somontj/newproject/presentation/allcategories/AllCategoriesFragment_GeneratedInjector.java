/*
 * Declares the one method through which an AllCategoriesFragment receives its injected
 * dependencies.
 */
package tj.somon.somontj.newproject.presentation.allcategories;

public interface AllCategoriesFragment_GeneratedInjector {
  void injectAllCategoriesFragment(AllCategoriesFragment allCategoriesFragment);
}
