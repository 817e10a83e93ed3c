/*
 * Declares the method a component implements to inject an AdSuggestFragment's dependencies.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

public interface AdSuggestFragment_GeneratedInjector {
  void injectAdSuggestFragment(AdSuggestFragment adSuggestFragment);
}
