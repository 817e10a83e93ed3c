/*
 * A type-4 Place built from a given name and coordinates.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates

class MyLocationModel(name: String, coordinates: Coordinates) :
    Place(name, coordinates, type = 4)
