/*
 * Declares the one method through which a NewCategoriesFlowFragment receives its injected
 * dependencies.
 */
package tj.somon.somontj.newproject.presentation;

public interface NewCategoriesFlowFragment_GeneratedInjector {
  void injectNewCategoriesFlowFragment(
      NewCategoriesFlowFragment newCategoriesFlowFragment);
}
