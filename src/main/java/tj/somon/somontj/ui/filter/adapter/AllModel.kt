/*
 * Wraps a location area as a Place of type 3, taking its latitude and longitude and a zero third
 * coordinate.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates
import tj.somon.somontj.retrofit.response.LocationArea

class AllModel(name: String, private val area: LocationArea) :
    Place(
        name,
        Coordinates(
            area.latitude,
            area.longitude,
            0.0,
        ),
        type = 3,
    )
