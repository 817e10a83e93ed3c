/*
 * Wraps ListingFragment.onCameraIdle as a function object, forwarding the camera's visible bounds
 * unchanged.
 */
package tj.somon.somontj.ui.listing

import com.google.android.gms.maps.model.LatLngBounds

private class CameraIdleCallback(
    private val fragment: ListingFragment,
) : (LatLngBounds) -> Unit {
    override fun invoke(cameraBounds: LatLngBounds) {
        fragment.onCameraIdle(cameraBounds)
    }
}
