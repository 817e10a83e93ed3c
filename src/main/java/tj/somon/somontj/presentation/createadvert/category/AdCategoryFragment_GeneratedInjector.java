/*
 * Declares the single method through which the category fragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.category;

public interface AdCategoryFragment_GeneratedInjector {
  void injectAdCategoryFragment(AdCategoryFragment adCategoryFragment);
}
