/*
 * Sets the view-model factory on a MapPointFragment by writing its factory field directly, so the
 * field must be visible to this package.
 */
package tj.somon.somontj.newproject.presentation.map;

public final class MapPointFragment_MembersInjector {
  public static void injectFactory(MapPointFragment instance, MapPointViewModel.Factory factory) {
    instance.factory = factory;
  }
}
