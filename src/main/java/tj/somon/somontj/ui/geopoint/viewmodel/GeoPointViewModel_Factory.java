/*
 * Builds a GeoPointViewModel from GeoPointArgs supplied by the caller. Both get() and the static
 * newInstance() create a fresh view model on every call and cache nothing.
 */
package tj.somon.somontj.ui.geopoint.viewmodel;

import tj.somon.somontj.ui.geopoint.util.GeoPointArgs;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoPointViewModel_Factory {
  public GeoPointViewModel_Factory() {
  }

  public GeoPointViewModel get(GeoPointArgs args) {
    return newInstance(args);
  }

  public static GeoPointViewModel newInstance(GeoPointArgs args) {
    return new GeoPointViewModel(args);
  }

  private static final class InstanceHolder {
    static final GeoPointViewModel_Factory INSTANCE = new GeoPointViewModel_Factory();
  }
}
