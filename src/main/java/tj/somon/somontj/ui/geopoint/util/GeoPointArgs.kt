/*
 * Carries the screen's starting coordinates, titles and optional location as one parcelable
 * argument object.
 */
package tj.somon.somontj.ui.geopoint.util

import com.google.android.gms.maps.model.LatLng
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoPointArgs(
    val defaultCoordinates: LatLng,
    private val activityTitle: String,
    val placeTitle: String?,
    private val location: LatLng?
) : DomainModel
