/*
 * Callbacks a host implements for a location step: cancelling, saving a LocationFilter, continuing
 * with a title and coordinates, and registering for activity results.
 */
package tj.somon.somontj

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter

interface PlaceHandler {
    fun geoCanceled()
    fun saveLocation(locationFilter: LocationFilter)
    fun nextStepAfterGeoData(title: String?, lngLat: LatLng?)
    /**
     * Has the same shape as ComponentActivity's and Fragment's registerForActivityResult, so those
     * hosts already provide it.
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>

    fun hasGeoPointFeature(): Boolean
}
