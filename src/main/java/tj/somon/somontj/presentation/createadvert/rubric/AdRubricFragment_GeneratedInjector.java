/*
 * Declares the method a component implements to inject an AdRubricFragment's dependencies.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

public interface AdRubricFragment_GeneratedInjector {
  void injectAdRubricFragment(AdRubricFragment adRubricFragment);
}
