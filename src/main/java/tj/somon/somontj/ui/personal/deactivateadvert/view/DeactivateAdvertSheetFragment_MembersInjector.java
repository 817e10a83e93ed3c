/*
 * Assigns a DeactivateAdvertViewModel.Factory to the fragment's package-visible factory field. The
 * method only stores the reference.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;

public final class DeactivateAdvertSheetFragment_MembersInjector {
  public static void injectFactory(DeactivateAdvertSheetFragment instance,
      DeactivateAdvertViewModel.Factory factory) {
    instance.factory = factory;
  }
}
