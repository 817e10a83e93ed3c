/*
 * Runs the post-ad location picking flow from a fragment: init builds a controller that registers
 * a place launcher and a geo launcher, and startLocationFlow opens SelectLocationActivity. An
 * adapter acting as the PlaceHandler keeps the flow's state between activity results: the args,
 * the table returned by the picker and the last saved location. A one-shot interceptor reads the
 * picker's table before the launcher's own callback runs. The flow ends in onResult or onCancel,
 * or restarts when the geo step is cancelled.
 */
package tj.somon.somontj.postad

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.domain.common.Coordinates
import com.syverix.postad.internal.flows.location.LocationFlowArgs
import com.syverix.postad.internal.flows.location.LocationFlowNavigator
import com.syverix.postad.internal.flows.location.LocationFlowResult
import com.syverix.postad.internal.flows.location.LocationSelection
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.core.extensions.orDefault

import javax.inject.Inject

import tj.somon.somontj.PlaceHandler
import tj.somon.somontj.geoLauncher
import tj.somon.somontj.placeLauncher
import tj.somon.somontj.ui.city.SelectLocationActivity

class LocationFlowNavigatorImpl @Inject constructor() : LocationFlowNavigator {

    /**
     * Null until init runs, so startLocationFlow does nothing before that.
     */
    private var flowController: FlowController? = null

    override fun init(
        fragment: Fragment,
        onResult: (LocationFlowResult) -> Unit,
        onCancel: () -> Unit,
    ) {
        // Each call registers new launchers, and AndroidX only allows registering before the
        // fragment is created, so init has to run that early.
        flowController = FlowController(
            fragment = fragment,
            onResult = onResult,
            onCancel = onCancel,
        )
    }

    override fun startLocationFlow(args: LocationFlowArgs) {
        flowController?.start(args)
    }

    private class FlowController(
        private val fragment: Fragment,
        onResult: (LocationFlowResult) -> Unit,
        onCancel: () -> Unit,
    ) {

        /**
         * onRestartFlow is bound to start, so a cancelled geo step reopens the picker with the
         * same args.
         */
        private val handler = PlaceHandlerAdapter(
            fragment = fragment,
            onResult = onResult,
            onCancel = onCancel,
            onRestartFlow = ::start,
        )

        private val geoLauncher: ActivityResultLauncher<Intent> = handler.geoLauncher()
        private val placeLauncher: ActivityResultLauncher<Intent> =
            handler.placeLauncher(fragment::requireContext, geoLauncher)

        fun start(args: LocationFlowArgs) {
            // The interceptor is armed before launch so that the picker's result is parsed into
            // selectedTable.
            handler.prepareForLocationResult(args)
            placeLauncher.launch(buildLocationIntent(args))
        }

        private fun buildLocationIntent(args: LocationFlowArgs): Intent {
            val table = args.initialSelection?.toLocationFilterTable() ?: LocationFilterTable()
            return SelectLocationActivity.getStartIntent(
                fragment.requireContext(),
                args.rubricId?.toInt(),
                table,
            ).apply {
                args.meta?.let { meta -> putExtra(".meta", meta) }
            }
        }

        // The initial selection is not carried over; the picker starts with an empty table.
        private fun LocationSelection.toLocationFilterTable(): LocationFilterTable = LocationFilterTable()

        private class PlaceHandlerAdapter(
            private val fragment: Fragment,
            private val onResult: (LocationFlowResult) -> Unit,
            private val onCancel: () -> Unit,
            private val onRestartFlow: (LocationFlowArgs) -> Unit,
        ) : PlaceHandler {

            // Flow state kept across activity results; args stays set after start so geoCanceled
            // can restart the flow.
            private var args: LocationFlowArgs? = null
            private var selectedTable: LocationFilterTable? = null
            private var selectedLocation: LocationFilter? = null
            // One-shot hook run on the next ActivityResult delivered through any launcher
            // registered here, then cleared.
            private var nextResultInterceptor: ((ActivityResult) -> Unit)? = null

            fun prepareForLocationResult(args: LocationFlowArgs) {
                this.args = args
                nextResultInterceptor = { result ->
                    if (result.resultCode == RESULT_OK) {
                        // A missing or unreadable table leaves the selection empty.
                        selectedTable = result.data?.let { data ->
                            runCatching {
                                val key = LocationFilterTable::class.java.name
                                // API 33 added the type-safe getParcelableExtra; older versions
                                // need the deprecated generic form.
                                val table = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    data.getParcelableExtra(key, LocationFilterTable::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    data.getParcelableExtra<LocationFilterTable>(key)
                                }
                                // Throwing here lets runCatching treat a missing extra the same
                                // way as a failed read.
                                requireNotNull(table)
                            }.getOrNull()
                        }
                    } else {
                        // A non-OK picker result ends the flow through onCancel; the launcher's
                        // own callback still runs afterwards.
                        nextResultInterceptor = null
                        onCancel()
                    }
                }
            }

            override fun <I, O> registerForActivityResult(
                contract: ActivityResultContract<I, O>,
                callback: ActivityResultCallback<O>,
            ): ActivityResultLauncher<I> {
                // Results that are not an ActivityResult skip the interceptor and go straight to
                // the caller's callback.
                return fragment.registerForActivityResult(contract) { result ->
                    (result as? ActivityResult)?.let { activityResult ->
                        nextResultInterceptor?.invoke(activityResult)
                        nextResultInterceptor = null
                    }
                    // The callback runs after the interceptor, so selectedTable is already set
                    // when it reacts to the picker's result.
                    callback.onActivityResult(result)
                }
            }

            override fun hasGeoPointFeature(): Boolean = args?.isHasGeoPointFeature.orDefault(true)

            override fun saveLocation(locationFilter: LocationFilter) {
                // Initial coordinates are used only when the picked filter has none; e.g. a filter
                // without coordinates and initial values (38.5, 68.7, zoom 12) becomes a copy
                // carrying those three values.
                val initialCoordinates = if (locationFilter.coordinates == null) args?.initialCoordinates else null
                val filterWithCoordinates = initialCoordinates?.let { initialCoords ->
                    val coords = Coordinates(
                        initialCoords.latitude,
                        initialCoords.longitude,
                        initialCoords.zoom,
                    )
                    locationFilter.copy(coordinates = coords)
                } ?: locationFilter

                selectedLocation = filterWithCoordinates

                // The original filter is removed before its coordinate-filled copy is added; with
                // no table yet, a new one is created holding only this filter.
                selectedTable = selectedTable?.apply {
                    remove(locationFilter)
                    add(filterWithCoordinates)
                } ?: LocationFilterTable().apply {
                    add(filterWithCoordinates)
                }
            }

            override fun nextStepAfterGeoData(title: String?, lngLat: LatLng?) {
                // requireNotNull is inline, so the return inside its lambda leaves the method
                // after onCancel without throwing when no location was saved.
                val selectedFilter = requireNotNull(selectedLocation) {
                    onCancel()
                    return
                }
                val selection = selectedFilter.toSelection()
                // A point from the geo step takes priority; otherwise the flow's initial
                // coordinates are used, which may be null.
                val coordinates = lngLat?.toFlowCoordinates() ?: args?.initialCoordinates

                val safeTitle = title?.takeIf { it.isNotEmpty() } ?: selection.displayName
                val result = LocationFlowResult(
                    selection = selection,
                    coordinates = coordinates,
                    placeTitle = safeTitle,
                )
                onResult(result)
            }

            override fun geoCanceled() {
                val args = this.args

                if (args != null) {
                    // Cancelling the geo step restarts the picker; the flow ends only if it was
                    // never started.
                    onRestartFlow(args)
                } else {
                    onCancel()
                }
            }
        }

    }

}
