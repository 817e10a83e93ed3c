/*
 * Shows one titled location on a Google map. The view model is built through an injected assisted
 * factory from a MapPointInfo read from the fragment arguments. initViews asks for the map
 * asynchronously. When onMapReady fires, the fragment keeps the map, reports MapIsReady, styles
 * the map and wires its buttons. The view model then emits a state carrying the location, and
 * handleUiState drops a pin there and centres the camera on it.
 */
package tj.somon.somontj.newproject.presentation.map

import android.os.Build
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentMapPointBinding
import tj.somon.somontj.extension.getBitmapDescriptorFromVector

@AndroidEntryPoint
class MapPointFragment(
) : Hilt_MapPointFragment<FragmentMapPointBinding, MapPointState, MapPointViewModel>(
    FragmentMapPointBinding::inflate
), OnMapReadyCallback {

    @Inject lateinit var factory: MapPointViewModel.Factory

    override val viewModel: MapPointViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * requireNotNull throws if the arguments are missing or hold no MapPointInfo, so the
             * screen must be opened with one set.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The point info is stored in the arguments under its class name
                val info = requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed lookup exists from API 33; older versions fall back to the
                        // deprecated untyped overload.
                        arguments?.getParcelable(MapPointInfo::class.java.name, MapPointInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<MapPointInfo>(MapPointInfo::class.java.name)
                    }
                )
                return factory.create(info) as T
            }
        }
    }

    /**
     * Null until onMapReady; while null, handleUiState draws no marker and moves no camera.
     */
    private var map: GoogleMap? = null

    override val isShowBottomNavigation: Boolean = false

    override fun handleState(state: MapPointState) {
        when (state) {
            is MapPointState.UiState -> handleUiState(state)
        }
    }

    private fun handleUiState(state: MapPointState.UiState) {
        // With no view present the state is ignored.
        val binding = binding ?: return

        with(binding) {
            toolbar.title = state.title

            // The location stays null until the map is ready, so the first state only sets the
            // title.
            state.location?.let { location ->
                val pos = LatLng(location.latitude, location.longitude)
                // Anchor 0.5, 0.5 centres the pin icon on the point instead of standing its bottom
                // edge on it.
                this@MapPointFragment.map?.addMarker(
                    MarkerOptions()
                        .position(pos)
                        .anchor(0.5f, 0.5f)
                        .icon(this@MapPointFragment.getBitmapDescriptorFromVector(R.drawable.ic_map_pin))
                )

                // Jumps straight to the point at zoom level 14, with no animation.
                this@MapPointFragment.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 14f))
            }
        }
    }

    override fun initViews(binding: FragmentMapPointBinding) =
        with(binding) {

            // Insets padding is only added on API 30 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                root.addSystemBottomPadding()
                appBarLayout.addSystemTopPadding()
            }

            // If the child map fragment isn't found, getMapAsync is never called and the map stays
            // null.
            val mapFragment = childFragmentManager.findFragmentById(com.mapbox.maps.R.id.map) as SupportMapFragment?
            mapFragment?.getMapAsync(this@MapPointFragment)

            toolbar.setNavigationOnClickListener {
                viewModel.processUIEvent(MapPointEvent.Back)
            }
        }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored before MapIsReady is sent, so a state produced in response can already
        // draw on it.
        this.map = googleMap
        viewModel.processUIEvent(MapPointEvent.MapIsReady)
        with(googleMap) {

            with(uiSettings) {
                // UiSettings has no setMapStyle, so this call reaches the outer GoogleMap; the
                // style comes from a raw resource.
                setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_theme))
                isRotateGesturesEnabled = false
                isZoomControlsEnabled = false
            }
            mapType = GoogleMap.MAP_TYPE_NORMAL

            binding?.apply {
                // Each tap animates the camera one zoom level in or out.
                iconZoomIn.setOnClickListener { animateCamera(CameraUpdateFactory.zoomIn()) }
                iconZoomOut.setOnClickListener { animateCamera(CameraUpdateFactory.zoomOut()) }
                iconMapType.setOnClickListener { handleMapTypeClick(googleMap) }
            }
        }
    }

    /**
     * Toggles between normal and hybrid; any other map type switches to normal.
     */
    private fun handleMapTypeClick(googleMap: GoogleMap) {
        googleMap.mapType =
            if (googleMap.mapType == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_HYBRID
            else GoogleMap.MAP_TYPE_NORMAL
    }
}
