/*
 * Declares the one method a component implements to inject a CategoriesFlowFragment.
 */
package tj.somon.somontj.ui.categories;

public interface CategoriesFlowFragment_GeneratedInjector {
  void injectCategoriesFlowFragment(CategoriesFlowFragment categoriesFlowFragment);
}
