/*
 * Declares the call that fills the map activity's injected fields from its component.
 */
package tj.somon.somontj.ui.geopoint;

public interface GeoPointMapActivity_GeneratedInjector {
  void injectGeoPointMapActivity(GeoPointMapActivity geoPointMapActivity);
}
