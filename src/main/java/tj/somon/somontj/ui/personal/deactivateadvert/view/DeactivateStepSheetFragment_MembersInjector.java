/*
 * Assigns a DeactivateStepAdvertViewModel.Factory to the fragment's package-visible factory field.
 * The method only stores the reference.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;

public final class DeactivateStepSheetFragment_MembersInjector {
  public static void injectFactory(DeactivateStepSheetFragment instance,
      DeactivateStepAdvertViewModel.Factory factory) {
    instance.factory = factory;
  }
}
