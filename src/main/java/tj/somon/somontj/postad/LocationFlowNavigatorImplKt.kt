/*
 * Maps domain location types and map LatLng points onto the location flow's own selection and
 * coordinate types.
 */
package tj.somon.somontj.postad

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.domain.common.Coordinates
import com.syverix.postad.internal.flows.location.FlowCoordinates
import com.syverix.postad.internal.flows.location.LocationSelection

internal fun LocationFilter.toSelection(): LocationSelection = LocationSelection(
    id = id,
    name = name,
    slug = slug,
    parentId = parentId,
    isFinal = isFinal,
    displayName = displayName,
    level = level,
    coordinates = coordinates?.toFlowCoordinates(),
)

/**
 * Carries zoom along with the position, unlike the LatLng mapping below.
 */
private fun Coordinates.toFlowCoordinates(): FlowCoordinates = FlowCoordinates(
    latitude = latitude,
    longitude = longitude,
    zoom = zoom,
)

/**
 * LatLng has no zoom, so only latitude and longitude are passed.
 */
internal fun LatLng.toFlowCoordinates(): FlowCoordinates = FlowCoordinates(
    latitude = latitude,
    longitude = longitude,
)
