/*
 * Holds the state of the map-based location filter. Events from the screen go through handleEvent.
 * Each branch usually pushes a new FilterLocationState, carrying the mode, camera target and
 * filter, and then calls requestData. requestData labels the chosen place in inputBox and posts an
 * ad count to description. radiusData and lastCameraPoint are shared between branches, so the
 * order of events matters: radius and reset events expect a camera change first. Drawing a free
 * area is delegated to DrawAreaHelper, whose drawer callbacks write into the same state.
 */
package tj.somon.somontj.ui.filter.viewmodel

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.copy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.push
import com.syverix.core.uiState
import com.syverix.domain.LocationFilter
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationService
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.aldenex.ResourcesProvider
import com.aldenex.base.SimpleViewModelFactory
import com.aldenex.extensions.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import net.syverix.jacars.R
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.extension.distanceTo
import tj.somon.somontj.extension.toBuilder
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.extension.toMapbox
import tj.somon.somontj.model.LocationRadius
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.retrofit.response.MapPolygon
import tj.somon.somontj.ui.filter.FilterLocationEvent
import tj.somon.somontj.ui.filter.FilterLocationState
import tj.somon.somontj.ui.filter.toLatLng
import tj.somon.somontj.ui.filter.toMapBox
import tj.somon.somontj.ui.filter.helper.DrawAreaHelper
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.NestedScrollSupportMapFragment
import tj.somon.somontj.ui.listing.PathDrawer
import com.mapbox.common.location.Location
import com.mapbox.turf.TurfTransformation

class FilterLocationViewModel(
    private val adsInteractor: AdsInteractor,
    private val cityInteractor: CityInteractor,
    private var settingsRepository: SettingsRepository,
    private val resources: ResourcesProvider,
    override val uiStateM: UIStateManager<FilterLocationState>,
    private val prefManager: PrefManager,
) : ViewModel(), WithUIStateManager<FilterLocationState> {

    /**
     * Pushes the current state changed by update.
     */
    private fun push(update: FilterLocationState.() -> FilterLocationState) = push(uiState.update())

    fun needDrawHint() : Boolean {
        return prefManager.needDrawHint()
    }

    fun closeDrawHint(){
        prefManager.setDrawHint(false)
    }

    /**
     * The pending ad-count job. Each requestData cancels it and starts a new one.
     */
    private var countJob: Job? = null
    /**
     * Circle radius in meters, since cameraPoints draws in meters. It is used for the device
     * location and as a fallback, and init may replace it from the settings.
     */
    var defaultRadius = 50000
    var drawAreaHelper: DrawAreaHelper? = null
    /**
     * The last label written to inputBox by requestData or by map loading.
     */
    var lastPointName: String = ""
    /**
     * The map centre from the latest CameraChangedEvent. The radius and reset branches use it with
     * !!, so they rely on a camera change having arrived.
     */
    private var lastCameraPoint: Point? = null
    val inputBox = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    private var geoPointJob: Job? = null
    val radiusList = MutableLiveData<List<LocationRadius>>()
    /**
     * A radius of -1 marks that no radius is chosen. CirceAreaCenterEvent then picks one itself.
     */
    val radiusData = MutableLiveData(RadiusData())
    val isKeyboardOpen = MutableLiveData(false)
    /**
     * Set only by MyLocationClicked. Until then, MyLocationEvent does nothing because the call is
     * made through ?.
     */
    private var locationProvider: DeviceLocationProvider? = null
    private val locationService: LocationService by lazy {
        LocationServiceFactory.getOrCreate()
    }
    /**
     * Asks for location with zero intervals, zero displacement and the highest accuracy.
     */
    private val request = LocationProviderRequest.Builder()
        .interval(
            IntervalSettings
                .Builder()
                .interval(0)
                .minimumInterval(0)
                .maximumInterval(0)
                .build()
        )
        .displacement(0.0f)
        .accuracy(AccuracyLevel.HIGHEST)
        .build()

    init {
        launch {
            // Loads the location settings once. It offers the radius choices and sets the default
            // position that all-country mode and its label compare against.
            val mapData = settingsRepository.apiSettings().locationSettings
            if (mapData != null) {
                radiusList.postValue(mapData.radiuses ?: listOf())
                defaultRadius = mapData.defaultRadius?.size ?: defaultRadius
                if (mapData.center != null) {
                    push {
                        copy(defaultPosition = mapData.center)
                    }
                }
            }
        }
    }

    /**
     * Applies one screen event to the state. Most branches push a new state and then refresh the
     * label and count through requestData.
     */
    fun handleEvent(event: FilterLocationEvent) {
        when (event) {
            is FilterLocationEvent.AllCountryEvent -> {
                // All-country mode clears the radius to -1 and every geo restriction. The camera
                // frames a circle around defaultPosition, or nothing if it is missing.
                radiusData.value = RadiusData()
                push {
                    copy(
                        locationMode = LocationMode.ALL_COUNTRY,
                        cameraPoints = uiState.defaultPosition?.let { center ->
                            cameraPoints(
                                center = center.toMapbox(),
                                radius = center.radius
                            )
                        },
                        filter = uiState.filter.toBuilder().clearGeo().build()
                    )
                }
                requestData()
            }

            is FilterLocationEvent.MyLocationEvent -> {
                // Acts only when a provider exists and it returns a location. The filter then
                // becomes a circle of defaultRadius around the device.
                locationProvider?.getLastLocation { location ->
                    location?.let {
                        radiusData.value = RadiusData(defaultRadius)
                        push {
                            copy(
                                location = location,
                                locationMode = LocationMode.CIRCLE_AREA,
                                cameraPoints = cameraPoints(location.toMapbox(), defaultRadius),
                                filter = uiState.filter.toBuilder()
                                    .withLocation(
                                        LocationArea(
                                            location.latitude,
                                            location.longitude,
                                            defaultRadius
                                        )
                                    )
                                    .build()
                            )
                        }
                        requestData()
                    }
                }
            }

            is FilterLocationEvent.CirceAreaRadiusEvent -> {
                // A changed radius is stored with needCameraMove = false. The state is rebuilt
                // only when there is no circle yet or its radius differs. For example, a 5000
                // event with a 5000 filter does nothing.
                if (radiusData.value?.radius != event.radius) radiusData.value =
                    RadiusData(event.radius, false)
                if (uiState.filter.location == null || event.radius != uiState.filter.location?.radius) {
                    push {
                        copy(
                            locationMode = LocationMode.CIRCLE_AREA,
                            cameraPoints = cameraPoints(lastCameraPoint!!, event.radius),
                            filter = uiState.filter.toBuilder()
                                .withLocation(
                                    LocationArea(
                                        lastCameraPoint!!.latitude(),
                                        lastCameraPoint!!.longitude(),
                                        event.radius
                                    )
                                )
                                .build()
                        )
                    }
                    requestData()
                }
            }

            is FilterLocationEvent.CirceAreaCenterEvent -> {
                // Picks the radius. If none is chosen (-1), all-country mode uses the default
                // position's radius or defaultRadius, and other modes use defaultRadius. Otherwise
                // the chosen radius is kept.
                val radius = if (radiusData.value?.radius == -1) {
                    if (uiState.locationMode == LocationMode.ALL_COUNTRY) uiState.defaultPosition?.radius
                        ?: defaultRadius else defaultRadius
                } else radiusData.value!!.radius

                push {
                    copy(
                        locationMode = LocationMode.CIRCLE_AREA,
                        cameraPoints = cameraPoints(event.center, radius),
                        filter = uiState.filter.toBuilder()
                            .withLocation(
                                LocationArea(
                                    event.center.latitude(),
                                    event.center.longitude(),
                                    radius
                                )
                            )
                            .build()
                    )
                }
                // Set after the push with needCameraMove left true.
                radiusData.value = RadiusData(radius)
                requestData()
            }

            is FilterLocationEvent.CityEvent -> {
                // A first-level city becomes a location-table filter with the camera at zoom 10.
                if (event.city.isFirstLevel) {
                    radiusData.value = RadiusData()
                    push {
                        copy(
                            locationMode = LocationMode.CITY,
                            cameraOptions = CameraOptions.Builder()
                                .center(event.center.toMapBox())
                                .zoom(10.0)
                                .build(),
                            filter = uiState.filter.toBuilder()
                                .withLocationFilter(LocationFilterTable().also { filterTable ->
                                    filterTable.add(event.city)
                                })
                                .build(),
                        )
                    }
                    requestData()
                } else {
                    // Setting 5000 before delegating makes the centre branch use 5 km instead of
                    // the -1 fallback.
                    radiusData.value = RadiusData(5_000, false)
                    handleEvent(FilterLocationEvent.CirceAreaCenterEvent(event.center.toMapBox()))
                }
            }

            is FilterLocationEvent.DistEvent -> {
                // A district is wrapped as a single final level-1 location filter. Missing names
                // and slugs become empty strings.
                radiusData.value = RadiusData()
                push {
                    copy(
                        locationMode = LocationMode.CITY,
                        cameraOptions = CameraOptions.Builder()
                            .center(event.center.toMapBox())
                            .zoom(10.0)
                            .build(),
                        filter = uiState.filter.toBuilder()
                            .withLocationFilter(LocationFilterTable().also { filterTable ->
                                filterTable.add(
                                    LocationFilter(
                                        id = event.district.id.toLong(),
                                        name = event.district.name ?: "",
                                        slug = event.district.slug ?: "",
                                        isFinal = true,
                                        level = 1,
                                        displayName = event.district.name ?: ""
                                    )
                                )
                            })
                            .build(),
                    )
                }
                requestData()
            }

            is FilterLocationEvent.BoundingBoxChanged -> {
                // Bounds reports are ignored before the map loads, while the camera moves, or
                // while drawing. Each path clears the one-shot camera fields.
                if (mapLoaded.not() || uiState.isInMove || uiState.locationMode == LocationMode.DRAW_AREA) {
                    push { copy(cameraOptions = null, cameraPoints = null) }
                    return
                }
                // Only camera-driven bounds changes move the circle's centre to the middle of the
                // visible area.
                if (event.isCameraChanged)
                    handleEvent(
                        FilterLocationEvent.CirceAreaCenterEvent(
                            event.bounds.center()
                        )
                    )
                push { copy(cameraOptions = null, cameraPoints = null) }
            }

            is FilterLocationEvent.CameraChangedEvent -> {
                // Always records the new centre. During a move, an existing circle filter follows
                // the camera without a refresh; the count waits for a later event.
                isKeyboardOpen.value = false
                lastCameraPoint = event.changed.cameraState.center
                if (uiState.filter.location != null && lastCameraPoint != null) {
                    if (uiState.isInMove) {
                        push {
                            copy(
                                filter = uiState.filter.toBuilder()
                                    .withLocation(
                                        uiState.filter.location!!.copy(
                                            latitude = lastCameraPoint!!.latitude(),
                                            longitude = lastCameraPoint!!.longitude()
                                        )
                                    )
                                    .build()
                            )
                        }
                    }
                }
            }

            is FilterLocationEvent.MapTypeClicked ->
                push {
                    copy(mapStyle = event.newStyle)
                }

            FilterLocationEvent.MapLoaded -> {
                // Runs once. It restores the mode from the saved filter in the order city, drawn
                // polygon, circle, stored last location, device location and default position.
                if (mapLoaded) return
                mapLoaded = true
                val mode = when {
                    uiState.filter.locationFilter?.isNotEmpty() == true -> LocationMode.CITY
                    uiState.filter.mapPolygon != null -> LocationMode.DRAW_AREA
                    uiState.filter.location != null -> LocationMode.CIRCLE_AREA
                    else -> null
                }
                if (mode == LocationMode.CIRCLE_AREA) {
                    radiusData.value = RadiusData(uiState.filter.location!!.radius, false)
                    push {
                        copy(
                            locationMode = mode,
                            cameraPoints = cameraPoints(
                                uiState.filter.location!!.toMapbox(),
                                uiState.filter.location!!.radius
                            )
                        )
                    }
                } else if (mode == LocationMode.CITY) {
                    // Uses the first selected location. Its coordinates must be present. CityEvent
                    // calls requestData itself, and the call at the end repeats it, cancelling the
                    // first call's jobs.
                    val filter = uiState.filter.locationFilter!!.selectedLocationFilters.first()
                    handleEvent(
                        FilterLocationEvent.CityEvent(
                            filter,
                            filter.coordinates?.toLatLng()!!
                        )
                    )
                    lastPointName = filter.name
                    inputBox.postValue(filter.name)
                } else if (mode == LocationMode.DRAW_AREA) {
                    // The saved polygon is an encoded polyline. It is decoded so the camera can
                    // frame the drawn area.
                    val drawPoints = PolyUtil.decode(uiState.filter.mapPolygon!!.polygon)
                    push {
                        copy(
                            locationMode = mode,
                            cameraPoints = drawPoints.map { it.toMapBox() },
                        )
                    }
                } else if (prefManager.hasLastFilterLocation()) {
                    val location = prefManager.getLastFilterCenter()
                    val radius = prefManager.getLastFilterRadius(defaultRadius)
                    radiusData.postValue(RadiusData(radius, false))
                    push {
                        copy(
                            locationMode = LocationMode.CIRCLE_AREA,
                            cameraPoints = cameraPoints(
                                location.toMapBox(),
                                radius,
                            ),
                        )
                    }
                }
                else {
                    if (uiState.location != null) {
                        handleEvent(FilterLocationEvent.MyLocationEvent)
                    } else if (uiState.defaultPosition != null) {
                        // This posted value lands after AllCountryEvent synchronously sets
                        // RadiusData(), so radiusData ends as the default position's radius with
                        // needCameraMove false.
                        radiusData.postValue(RadiusData(uiState.defaultPosition!!.radius, false))
                        handleEvent(FilterLocationEvent.AllCountryEvent)
                    }
                }
                requestData()
            }

            FilterLocationEvent.MyLocationClicked -> {
                // getDeviceLocationProvider returns a result wrapper. Only a successful one is
                // kept, as the provider for later MyLocationEvent calls.
                locationService.getDeviceLocationProvider(request).apply {
                    if (isValue) {
                        locationProvider = value
                        // The pushed location may be null. MyLocationEvent then asks the same
                        // provider again and acts only on a non-null result.
                        locationProvider?.getLastLocation { location ->
                            push { copy(location = location) }
                            handleEvent(FilterLocationEvent.MyLocationEvent)
                        }

                    }
                }
            }

            is FilterLocationEvent.PolygonConvertion -> {
                // Stores the drawn points as an encoded polyline in the filter. The camera frames
                // them, and the pending drawn shape is cleared.
                push {
                    copy(
                        cameraPoints = event.points,
                        filter = uiState.filter.toBuilder()
                            .withMapPolygon(MapPolygon(polygon = PolyUtil.encode(event.points.map {
                                it.toLatLng()
                            })))
                            .build(),
                        drawPathToMap = null
                    )
                }
                requestData()
            }
            FilterLocationEvent.ResetPolygon -> {
                // Resets to the first offered radius. An empty or null list keeps the current
                // radius.
                radiusList.value?.firstOrNull()?.size
                    ?.let { radiusData.value = RadiusData(it, false) }
                // Returns to a circle around the last camera centre, using the radius held in
                // radiusData after the step above.
                push {
                    copy(
                        locationMode = LocationMode.CIRCLE_AREA,
                        cameraOptions = null,
                        cameraPoints = null,
                        filter = uiState.filter.toBuilder()
                            .withLocation(
                                LocationArea(
                                    lastCameraPoint!!.latitude(),
                                    lastCameraPoint!!.longitude(),
                                    radiusData.value!!.radius
                                )
                            )
                            .build()
                    )
                }
                requestData()
            }
        }
    }

    private var mapLoaded = false

    /**
     * Cancelling both jobs first means only the latest call posts a name or a count. The
     * one-second delays inside each job also act as a debounce.
     */
    fun requestData() {
        geoPointJob?.cancel()
        countJob?.cancel()
        when (uiState.locationMode) {
            LocationMode.CIRCLE_AREA -> {
                uiState.filter.location?.let { location ->
                    val area = uiState.defaultPosition
                    val alWorldPoint = area?.toLatLng()
                    val distance =
                        if (area != null && alWorldPoint != null)
                            alWorldPoint.distanceTo(location.toLatLng())
                        else null

                    // If the circle sits within distance 10 of the default position and has the
                    // same radius, as measured by distanceTo, it is labelled as the whole country.
                    if (distance != null && distance < 10f && uiState.defaultPosition?.radius ?: -1 == location.radius) {
                        val message = allCountryText
                        lastPointName = message
                        inputBox.postValue(message)
                        return@let
                    }
                    // The my-location label is used only at the default radius and within 20 of
                    // the device. With no device location, the distance is 21, so the check fails.
                    if (location.radius == defaultRadius) {
                        val userPosition: LatLng? = uiState.location?.toLatLng()
                        val distanceToUser = if (uiState.location != null && userPosition != null)
                            userPosition.distanceTo(location.toLatLng())
                        else 21f

                        if(distanceToUser < 20) {
                            val message = resources.getString(R.string.my_locaction)
                            lastPointName = message
                            inputBox.postValue(message)
                            return@let
                        }
                    }
                    // The label is blanked first. After a second, the reverse-geocoded names are
                    // joined, with the custom-location text used if none come back.
                    inputBox.postValue("")
                    geoPointJob = launch {
                        delay(1_000)
                        val newPlaces = cityInteractor.gPointName(location.toLatLng())
                        val name = newPlaces.joinToString { it.name }.let {
                            it.ifEmpty { resources.getString(R.string.custom_location) }
                        }
                        lastPointName = name
                        inputBox.postValue(name)
                    }
                }
            }

            LocationMode.DRAW_AREA -> {
                inputBox.postValue(resources.getString(R.string.filter_location_drawn_area))
            }
            LocationMode.ALL_COUNTRY -> {
                inputBox.postValue(allCountryText)
            }

            else -> {
                // Do nothing
            }
        }
        // The count runs after a placeholder and a one-second delay, and a null count shows as 0.
        // On failure, the polygon is removed from the filter, and drawing restarts if the draw
        // mode is active.
        countJob = launch(
            onError = {
                push {
                    copy(
                        filter = uiState.filter.toBuilder()
                            .withMapPolygon(null)
                            .build()
                    )
                }
                if (uiState.locationMode == LocationMode.DRAW_AREA)
                    startDrawArea()
            }
        ) {
            description.postValue(" ")
            delay(1_000)
            val count = adsInteractor.advCount(uiState.filter) ?: 0
            description.postValue(
                resources.resources().getQuantityString(
                    R.plurals.adsCount,
                    count,
                    ListingFragment.adsCountFormat.format(count)
                )
            )
        }
    }

    interface Factory : SimpleViewModelFactory<FilterLocationViewModel>

    /**
     * Begins a drawing session. The helper's drawer forwards the drawing flag and path into the
     * state. A non-empty polygon is pushed as drawPathToMap and ends the session, while an empty
     * result starts a new session. The mode switches to DRAW_AREA with every geo restriction
     * cleared.
     */
    fun startDrawArea() {
        drawAreaHelper = DrawAreaHelper(object : PathDrawer {
            private var drawEnabled = false

            override fun setDrawEnabled(value: Boolean) {
                // The screen reads drawEnabled to hold the map still while a stroke is drawn.
                drawEnabled = value
                push {
                    copy(drawEnabled = value)
                }
            }

            override fun setPath(path: Path?) {
                push {
                    // Pushes a copy, so later lineTo calls on the helper's own path do not change
                    // a state already pushed.
                    copy(drawPath = path?.copy())
                }
            }

            // Registration is ignored, so the helper's setListener calls have no effect here.
            override fun setListener(listener: NestedScrollSupportMapFragment.OnTouchListener?) {
                // No op
            }
        }, showPolygon = {
            if (it.isNotEmpty()) {
                push {
                    copy(
                        drawPathToMap = it
                    )
                }
                drawAreaHelper?.destroy()
                drawAreaHelper = null
            } else {
                startDrawArea()
            }
        })
        push {
            copy(
                locationMode = LocationMode.DRAW_AREA,
                filter = uiState.filter.toBuilder().clearGeo().build()
            )
        }
    }

    /**
     * Formats the all-country text once, with the country name inserted.
     */
    private val allCountryText: String by lazy {
        resources.getString(R.string.all_country, resources.getString(R.string.country))
    }
}

/**
 * Approximates a circle of the given meters around the centre with eight steps and returns its
 * outer ring. For example, radius 5000 gives points 5 km from the centre.
 */
fun cameraPoints(center: com.mapbox.geojson.Point, radius: Int): List<Point> =
    TurfTransformation
        .circle(center, radius.toDouble(), 8, "meters")
        .coordinates()
        .first()

/**
 * Mapbox points take longitude first.
 */
private fun Location.toMapbox(): com.mapbox.geojson.Point =
    com.mapbox.geojson.Point.fromLngLat(this.longitude, this.latitude)

private fun Location.toLatLng(): LatLng =
    LatLng(this.latitude, this.longitude)
