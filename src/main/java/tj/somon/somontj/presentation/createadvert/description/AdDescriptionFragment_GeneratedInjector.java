/*
 * Declares the single method through which the description fragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.description;

public interface AdDescriptionFragment_GeneratedInjector {
  void injectAdDescriptionFragment(AdDescriptionFragment adDescriptionFragment);
}
