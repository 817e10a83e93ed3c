/*
 * Wraps a LocationFilter as a type-1 Place, kept for id-based diffing.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.LocationFilter

class LocationModel(val locationModel: LocationFilter) : Place(locationModel.name, locationModel.coordinates, type = 1)
