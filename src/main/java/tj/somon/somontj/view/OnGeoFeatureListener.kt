/*
 * Callbacks for a geocoder tap, which carries the point and cities with their districts, and for a
 * cleared point.
 */
package tj.somon.somontj.view

import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.ui.geopoint.GeoPoint

interface OnGeoFeatureListener {

    fun geoCoderClicked(geoPoint: GeoPoint, citiesMap: Map<City, List<District>>)

    fun geoPointCleared()
}
