/*
 * Assigns the given EditVinViewModel.Factory directly to the activity's factory field, which is
 * reachable from this package.
 */
package tj.somon.somontj.presentation.vin;

public final class EditAdVinActivity_MembersInjector {
  public static void injectFactory(EditAdVinActivity instance, EditVinViewModel.Factory factory) {
    instance.factory = factory;
  }
}
