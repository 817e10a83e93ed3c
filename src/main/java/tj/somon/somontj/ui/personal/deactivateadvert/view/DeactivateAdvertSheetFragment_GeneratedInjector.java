/*
 * Declares one method through which a DeactivateAdvertSheetFragment receives its injected
 * dependencies.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

public interface DeactivateAdvertSheetFragment_GeneratedInjector {
  void injectDeactivateAdvertSheetFragment(
      DeactivateAdvertSheetFragment deactivateAdvertSheetFragment);
}
