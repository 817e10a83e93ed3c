/*
 * Shows one location on a Google map. The companion's start intent packs the coordinates, a screen
 * title, an optional place caption and an optional radius. onCreate reads the title and caption,
 * logs a view event, then asks the map fragment for its map. When the map is ready, a radius draws
 * a red-stroked circle and frames the camera on a box around it; without a radius, a marker is
 * placed at a default zoom. The camera move is posted to the map fragment's view, and the
 * meter-to-degree helpers supply the box corners.
 */
package tj.somon.somontj.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

import javax.inject.Inject

import kotlin.math.cos

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ActivityMapBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.getAppComponent
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class MapActivity : BaseActivity(), OnMapReadyCallback {

    @Inject
    lateinit var eventTracker: EventTracker

    private lateinit var binding: ActivityMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so eventTracker is set before anything can read it;
        // reading a lateinit field before it is set throws.
        getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbarWithHomeAsUp()

        val intent = intent
        title = intent.getStringExtra(ARG_ACTIVITY_TITLE)

        binding.tvDistrictTitle.apply {
            // The caption view is hidden when no place title was passed, so an absent caption
            // leaves no empty row.
            isVisible = intent.hasExtra(ARG_PLACE_TITLE)
            text = intent.getStringExtra(ARG_PLACE_TITLE)
        }

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        eventTracker.logEvent(Event.AdScreenMapView)

    }

    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.apply {
            isRotateGesturesEnabled = false
            isZoomControlsEnabled = true

            isCompassEnabled = true
            isMyLocationButtonEnabled = true
        }

        // With no coordinates extra, the map keeps only its UI settings and no overlay or camera
        // change.
        val coordinates = intent.getParcelableExtra<LatLng>(ARG_COORDINATES)
        if (coordinates != null) {
            val cameraUpdate: CameraUpdate
            if (intent.hasExtra(ARG_RADIUS)) {
                // The 0f default is never used, because the enclosing branch runs only when the
                // radius extra is present.
                val radius = intent.getFloatExtra(ARG_RADIUS, 0f)
                map.addCircle(
                    CircleOptions()
                        .center(coordinates)
                        .radius(radius.toDouble())
                        .fillColor(color(R.color.map_area_highlighted))
                        .strokeColor(Color.RED)
                        .strokeWidth(resources.getDimension(R.dimen.size_1dp))
                )
                // The box holds the centre plus two diagonal points offset by the radius
                // north-east and south-west, so it covers the circle.
                val bounds = LatLngBounds.builder()
                    .include(coordinates)
                    .include(move(coordinates, radius.toDouble(), radius.toDouble()))
                    .include(move(coordinates, -radius.toDouble(), -radius.toDouble()))
                    .build()
                // The second argument is padding in pixels around the bounds.
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 10)
            } else {
                // TODO: scale marker?
                map.addMarker(MarkerOptions().position(coordinates))
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    coordinates,
                    resources.getInteger(R.integer.default_zoom).toFloat()
                )
            }

            // The move is posted to the fragment's view so it runs after layout, since a
            // bounds-based update needs the view's size.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map)
            mapFragment?.view?.post {
                // This skips the move if the activity has dropped below STARTED by the time the
                // posted block runs.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    map.moveCamera(cameraUpdate)
                }
            }
        }
    }

    companion object {

        // (others) private constants
        private const val ARG_ACTIVITY_TITLE = "activity_title"
        private const val ARG_COORDINATES = "coordinates"
        private const val ARG_RADIUS = "radius"
        private const val ARG_PLACE_TITLE = "place_title"

        // (others) public methods
        fun getStartIntent(
            context: Context,
            coordinates: Coordinates,
            title: String,
            placeTitle: String?,
            radius: Float?
        ): Intent {
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra(ARG_COORDINATES, LatLng(coordinates.latitude, coordinates.longitude))
            intent.putExtra(ARG_ACTIVITY_TITLE, title)
            placeTitle?.let { intent.putExtra(ARG_PLACE_TITLE, it) }
            // A null radius leaves the extra unset, which later selects the marker branch.
            radius?.let { intent.putExtra(ARG_RADIUS, it) }
            return intent
        }
    }

    /**
     * Shifts the point by the given distances in meters.
     */
    private fun move(lng: LatLng, latMeters: Double, lngMeters: Double): LatLng {
        // Longitude uses the point's own latitude, because the same meters span more degrees of
        // longitude away from the equator.
        val lg = meterToLongitude(lngMeters, lng.latitude)
        val lt = meterToLatitude(latMeters)
        return LatLng(lng.latitude + lt, lng.longitude + lg)
    }

    /**
     * dx - lng in meters, fi - lat in Double
     */
    private fun meterToLongitude(dx: Double, fi: Double): Double {
        // dx - lng
        val delta = dx / (6366198.0 * cos(Math.toRadians(fi)))
        // For example, at latitude 60 (cos 0.5), 1000 m gives 1000 / 3183099 ≈ 0.000314 rad ≈
        // 0.018 degrees.
        return Math.toDegrees(delta)
    }

    /**
     * dy - lat in meters
     */
    private fun meterToLatitude(dy: Double): Double {
        // dy - lat
        val delta = dy / 6366198.0
        // For example, 1000 m gives 1000 / 6366198 ≈ 0.000157 rad ≈ 0.009 degrees, the same at any
        // latitude.
        return Math.toDegrees(delta)
    }
}
