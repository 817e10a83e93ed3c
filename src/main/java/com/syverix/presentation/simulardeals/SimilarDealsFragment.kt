/*
 * Shows a full-screen bottom sheet with a map of deals similar to an advert, built from the advert
 * id and coordinates that newInstance packs into the arguments. The map arrives asynchronously;
 * once it is ready the fragment sends MapIsReady to the view model, and states then come back
 * through handleAction. Each UI state redraws one price-label marker per deal, tracked in a
 * two-way uuid/marker map, fits the camera around them and adds a pin at the given coordinates.
 * Tapping a marker zooms to it, then swaps icons and z-index to highlight it and opens a detail
 * sheet for its deal.
 */
package com.syverix.presentation.simulardeals

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.google.maps.android.ui.IconGenerator
import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.extensions.lazyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentSimilarDealsBinding
import tj.somon.somontj.databinding.LayoutSimilarDealsMapMarkerBinding
import tj.somon.somontj.extension.getBitmapDescriptorFromVector

@AndroidEntryPoint
internal class SimilarDealsFragment :
    Hilt_SimilarDealsFragment(FragmentSimilarDealsBinding::inflate),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {

    @Inject
    lateinit var factory: SimilarDealsViewModel.Factory

    override val isDraggable: Boolean = false

    private var map: GoogleMap? = null

    override val isFullScreen: Boolean = true

    /**
     * Links each deal uuid to its marker both ways, so a tapped marker can be traced back to its
     * uuid. A repeated uuid replaces the earlier entry, which leaves the older marker drawn but no
     * longer tracked.
     */
    private val markersMap: BiMap<String, Marker> = HashBiMap.create()

    /**
     * Runs on first access to viewModel. API 33 and later need the typed getParcelable overload;
     * older versions use the deprecated one.
     */
    override val viewModel: SimilarDealsViewModel by lazyViewModel {
        val info: SimilarDealsInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(SimilarDealsInfo::class.java.name, SimilarDealsInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(SimilarDealsInfo::class.java.name)
        }
        // Throws IllegalArgumentException when the arguments hold no SimilarDealsInfo, for example
        // when the fragment was not built through newInstance.
        val args = requireNotNull(info)
        factory.create(args.advertId, args.coordinates)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenBottomSheetTheme)
    }

    override fun initWidget(binding: FragmentSimilarDealsBinding) {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

        binding.toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Sent right after map is assigned, so any state the view model answers with can already
        // draw on the map.
        viewModel.processUIEvent(SimilarDealsEvent.MapIsReady)

        val uiSettings = googleMap.uiSettings
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_theme))
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isZoomControlsEnabled = false
        googleMap.setOnMarkerClickListener(this)
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.setMaxZoomPreference(ZOOM_MAX)

        binding?.iconZoomIn?.setOnClickListener {
            googleMap.animateCamera(CameraUpdateFactory.zoomIn())
        }

        binding?.iconZoomOut?.setOnClickListener {
            googleMap.animateCamera(CameraUpdateFactory.zoomOut())
        }

        binding?.iconMapType?.setOnClickListener {
            handleMapTypeClick(googleMap)
        }
    }

    /**
     * Toggles between normal and satellite; any other current type falls back to normal.
     */
    private fun handleMapTypeClick(googleMap: GoogleMap) {
        googleMap.mapType = when (googleMap.mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> GoogleMap.MAP_TYPE_SATELLITE
            else -> GoogleMap.MAP_TYPE_NORMAL
        }
    }

    override fun handleAction(state: SimilarDealsState) {
        when (state) {
            is SimilarDealsState.Effect.ShowError -> {
                showErrorDialog(state.message)
            }

            is SimilarDealsState.UiState -> {
                handleUiState(state)
            }
        }
    }

    /**
     * Returning true consumes the tap, so the map's default tap handling for the marker does not
     * run. Selection and the detail sheet wait for the 500 ms zoom to finish; if the animation is
     * cancelled, for example by a user gesture, nothing is highlighted.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(marker.position, ZOOM_MAX),
            500,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    displayAsSelected(marker)
                    (marker.tag as? RealEstateSimilarDeal)?.let {
                        val dialog = SimilarDealsDetailBottomSheetFragment.newInstance(it)
                        dialog.show(childFragmentManager)
                    }
                }

                override fun onCancel() {
                }
            },
        )
        return true
    }

    /**
     * Retry closes just the alert and asks the view model to reload; Close dismisses the whole
     * sheet.
     */
    private fun showErrorDialog(message: String) {
        AlertDialogFactory.createDialog(
            requireActivity(),
            message,
            getString(R.string.retry),
            { dialog, _ ->
                viewModel.processUIEvent(SimilarDealsEvent.Retry)
                dialog.dismiss()
            },
            getString(R.string.close),
            { dialog, _ ->
                dismissAllowingStateLoss()
            },
            null,
        )
    }

    private fun handleUiState(state: SimilarDealsState.UiState) {
        binding?.apply {
            toolbar.title = state.title
            loader.loader.isVisible = state.isLoadingState
        }

        // With no deals the map and the tracking map are both emptied, so stale markers from an
        // earlier state cannot be selected.
        if (state.items.isNotEmpty()) {
            showMarkers(state.items)
        } else {
            map?.clear()
            markersMap.clear()
        }

        // The pin is added after the deal markers because showMarkers and the empty branch both
        // clear the map, removing any earlier pin.
        state.coordinates?.let {
            val coordinates = LatLng(it.latitude, it.longitude)
            map?.addMarker(
                MarkerOptions()
                    .position(coordinates)
                    .anchor(0.5f, 0.5f)
                    .icon(getBitmapDescriptorFromVector(R.drawable.ic_map_pin)),
            )
            // With deals present the camera is left to the bounds animation in showMarkers;
            // otherwise it centres on the pin at ZOOM_MAX.
            if (state.items.isEmpty()) map?.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, ZOOM_MAX))
        }
    }

    private fun showMarkers(markers: List<RealEstateSimilarDeal>) {
        map?.clear()

        addMarkersOnMap(markers)

        // Stops here when every deal failed to place, since LatLngBounds.Builder.build throws on
        // an empty builder.
        if (markersMap.isEmpty()) return

        val boundsBuilder = LatLngBounds.Builder()
        markersMap.values.forEach { marker ->
            boundsBuilder.include(marker.position)
        }

        // These values are passed in that order as the three size arguments of newLatLngBounds:
        // screen width, screen height minus size_14x, and 15% of the screen width, which is 162 px
        // on a screen 1080 px wide.
        val padding = resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.size_14x)
        val width = resources.displayMetrics.widthPixels
        val height = (resources.displayMetrics.widthPixels * 0.15).toInt()

        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, padding, height))
    }

    /**
     * Clears only the tracking map; the drawn markers are removed by the caller's map.clear()
     * beforehand.
     */
    private fun addMarkersOnMap(deals: List<RealEstateSimilarDeal>) {
        markersMap.clear()
        for (i: Int in deals.indices) {
            // A deal that throws while being built or placed is skipped, and the remaining deals
            // are still drawn.
            try {
                val deal = deals[i]
                val id = deal.uuid
                val markerOptions = MarkerOptions()
                    .position(LatLng(deal.location.latitude, deal.location.longitude))
                    .visible(true)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerIcon(deal, false)))
                map?.addMarker(markerOptions)?.also { placedMarker ->
                    placedMarker.tag = deal
                    markersMap[id] = placedMarker
                }
            } catch (e: Exception) {
                // no-op
            }
        }
    }

    /**
     * Inflates a fresh layout on each call, so the icon is rebuilt from scratch for every marker
     * and every selection change. The isSelected flag sets the root's selected state before the
     * view is drawn.
     */
    private fun markerIcon(ad: RealEstateSimilarDeal, isSelected: Boolean): Bitmap {
        val markerIconBinding = LayoutSimilarDealsMapMarkerBinding.inflate(LayoutInflater.from(requireContext()))
        markerIconBinding.root.isSelected = isSelected
        markerIconBinding.textPrice.text = ad.displayName

        val iconGenerator = IconGenerator(requireContext()).apply {
            setContentView(markerIconBinding.root)
            // Removes IconGenerator's default bubble, so the icon is just the inflated layout.
            setBackground(null)
        }

        return iconGenerator.makeIcon()
    }

    private fun displayAsSelected(selectedMarker: Marker?) {
        Timber.v("displayAsSelected: %s", selectedMarker?.tag)

        // A zIndex of 1 marks the previously selected marker, since only the last line of this
        // method sets it. The loop resets the first such marker to 0 with its normal icon and then
        // stops.
        for ((key, value) in markersMap) {
            if (value.zIndex == 1.0f) {
                value.zIndex = 0.0f
                // Restores the normal icon only when the entry's key still matches its tag's uuid.
                if (value.tag is RealEstateSimilarDeal && key == (value.tag as RealEstateSimilarDeal).uuid) {
                    value.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            markerIcon(value.tag as RealEstateSimilarDeal, false),
                        ),
                    )
                }
                break
            }
        }

        // Markers missing from the tracking map, such as the advert pin, keep their icon but are
        // still raised by the zIndex line below.
        markersMap.inverse()[selectedMarker]?.let { selectedMarkerId ->
            (selectedMarker?.tag as? RealEstateSimilarDeal)?.let { ad ->
                if (ad.uuid == selectedMarkerId) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerIcon(ad, true)))
                }
            }
        }

        selectedMarker?.zIndex = 1.0f
    }

    companion object {
        /**
         * Serves both as the map's maximum zoom preference and as the zoom used when focusing a
         * marker or the pin.
         */
        private const val ZOOM_MAX = 15f

        /**
         * The lazy viewModel initializer reads this SimilarDealsInfo back from the arguments.
         */
        fun newInstance(advertId: Int, coordinates: Coordinates?): SimilarDealsFragment {
            return SimilarDealsFragment().apply {
                arguments = SimilarDealsInfo(advertId, coordinates).toBundle()
            }
        }
    }
}
