/*
 * Declares one method through which a DeactivateStepSheetFragment receives its injected
 * dependencies.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

public interface DeactivateStepSheetFragment_GeneratedInjector {
  void injectDeactivateStepSheetFragment(
      DeactivateStepSheetFragment deactivateStepSheetFragment);
}
