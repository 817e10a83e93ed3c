/*
 * Declares the single method through which the subcategory fragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

public interface AdSubCategoryFragment_GeneratedInjector {
  void injectAdSubCategoryFragment(AdSubCategoryFragment adSubCategoryFragment);
}
