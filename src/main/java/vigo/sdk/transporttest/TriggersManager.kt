/*
 * Starts single transport measurements in response to device events: VPN state changes, location
 * fixes, serving cell IDs and connection technology. Each handler reads the trigger settings for
 * the current foreground or background state and, when its own flag and rule match, calls
 * launchTest. launchTest applies the minimum-interval throttle while the app is in the foreground
 * and passes the matching test config to TransportTestExecutor. init subscribes to VPN changes and
 * registers the location listeners; cell and technology events arrive from outside callers. The
 * last cell list, location, technology and launch timestamp live in fields of this singleton and
 * carry over between events.
 */
package vigo.sdk.transporttest

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.TransportTestConfigsRepository
import com.velvinex.transporttest.models.VigoTransportTestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import vigo.sdk.VigoLifecycleObserver
import vigo.sdk.config

@Suppress("MemberVisibilityCanBePrivate", "Unused")
object TriggersManager {

    /**
     * VPN changes are collected here, on the IO dispatcher, so onVpnChanged runs off the main
     * thread.
     */
    private val vpnWatcherScope = CoroutineScope(Dispatchers.IO)
    /**
     * Location registration runs on Main because requestLocationUpdates without an explicit Looper
     * delivers callbacks on the calling thread's Looper, and the main thread has one.
     */
    private val locationListenerScope = CoroutineScope(Dispatchers.Main)

    private var isInitialized = false
    private var locationManager: LocationManager? = null
    private var lastTriggeredLocation: Location? = null
    /**
     * Starts at 0, so the first reported technology other than 0 counts as a change when the
     * connection_technology flag is on.
     */
    private var currentConnectionTechnology: Int = 0
    /**
     * Wall-clock milliseconds of the last launch, or of the last updateTriggerCallTimestamp call;
     * launchTest compares against it.
     */
    private var lastTriggerCallTimestamp: Long = 0
    /**
     * Value of SystemClock.elapsedRealtime when timeFilteredLocationListener last forwarded a fix;
     * 0 lets the first fix through.
     */
    private var lastLocationUpdateTimeMills = 0L

    /**
     * Compared by list equality, so the same IDs in another order count as a new cell list.
     */
    private var latestRegisteredCellIds: List<Long> = ArrayList()

    /**
     * Moves the throttle reference to now, so trigger launches while in the foreground wait at
     * least one min_trigger_interval after this call.
     */
    fun updateTriggerCallTimestamp() {
        lastTriggerCallTimestamp = System.currentTimeMillis()
    }

    fun init(ctx: Context) {
        // Repeated calls return here, so the VPN collector and location listeners are set up only
        // once.
        if (isInitialized) return

        isInitialized = true

        ConnectionUtils.isVpnActiveFlow
            .onEach {
                onVpnChanged(it)
            }
            .launchIn(vpnWatcherScope)

        val config = getActualTriggerConfig()

        // With trigger settings already present, permissions are checked and the listeners
        // registered at once.
        if (config != null) {
            locationListenerScope.launch {
                val canStartLocationListener = canStartLocationListener(ctx)
                if (canStartLocationListener) {
                    startLocationListener(ctx)
                }
            }
        } else {
            locationListenerScope.launch {
                // Without trigger settings, waits for the first emission of the session config
                // flow; cancel() then ends this launched coroutine, so only that one value is
                // used.
                TransportTestConfigsRepository.getApiSessionConfigFlow(false).collect {
                    val canStartLocationListener = canStartLocationListener(ctx)
                    if (canStartLocationListener) {
                        startLocationListener(ctx)
                    }
                    cancel()
                }
            }
        }
    }

    private fun canStartLocationListener(ctx: Context): Boolean {
        // Caches the manager for startLocationListener, which reads locationManager and skips
        // registration while it is null.
        locationManager =
            ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either fine or coarse location permission is enough to go ahead.
        return ContextCompat.checkSelfPermission(
            ctx,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            ctx,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private suspend fun startLocationListener(ctx: Context) {
        val config = getActualTriggerConfig()
        val manager = locationManager

        // If either value is missing, nothing is registered; the else branch waits 10 seconds and
        // calls this method again, repeating until both are present.
        if (config != null && manager != null) {
            when (config.locationRequestMode) {
                // Passive mode asks for updates at most every 60000 ms and 10 m and sends them
                // straight to locationListener, with no extra time filter.
                VigoTransportTestConfig.LocationRequestMode.PASSIVE -> {
                    if (manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                        manager.requestLocationUpdates(
                            LocationManager.PASSIVE_PROVIDER,
                            60000L,
                            10f,
                            locationListener
                        )
                    }
                }

                // Active mode uses the configured timeout as the minimum interval and the
                // configured distance as the minimum movement for each provider.
                VigoTransportTestConfig.LocationRequestMode.ACTIVE -> {
                    val gpsProvider = LocationManager.GPS_PROVIDER
                    val networkProvider = LocationManager.NETWORK_PROVIDER

                    // GPS and network fixes both go through timeFilteredLocationListener, which
                    // shares one timestamp, so the merged stream passes at most one fix per
                    // location_update_timeout.
                    if (manager.isProviderEnabled(gpsProvider)) {
                        manager.requestLocationUpdates(
                            gpsProvider,
                            config.location_update_timeout,
                            config.location_update_min_distance.toFloat(),
                            timeFilteredLocationListener
                        )
                    }

                    if (manager.isProviderEnabled(networkProvider)) {
                        manager.requestLocationUpdates(
                            networkProvider,
                            config.location_update_timeout,
                            config.location_update_min_distance.toFloat(),
                            timeFilteredLocationListener
                        )
                    }

                    // Android 12 and later use the "fused" provider. Earlier versions register GPS
                    // a second time, here with the filtered listener, which replaces the request above.
                    val fusedProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        "fused"
                    } else {
                        gpsProvider
                    }

                    if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            manager.isProviderEnabled(fusedProvider)
                        } else {
                            manager.isProviderEnabled(gpsProvider)
                        }
                    ) {
                        // On Android 12 and later, fused fixes go to locationListener directly and
                        // bypass the time filter.
                        manager.requestLocationUpdates(
                            fusedProvider,
                            config.location_update_timeout,
                            config.location_update_min_distance.toFloat(),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) locationListener else timeFilteredLocationListener
                        )
                    }
                }
            }
        } else {
            // config or location manager not ready yet, retry later
            delay(10000)
            startLocationListener(ctx)
        }
    }

    /**
     * Logs each fix with its age in milliseconds and then passes it on to the trigger check in
     * TriggersManager.onLocationChanged.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            // Both values come from the elapsed-realtime clock, so the difference is the fix's age
            // in nanoseconds; for example, 2_500_000_000 ns becomes 2500 ms.
            val diffTime = SystemClock.elapsedRealtimeNanos() - loc.elapsedRealtimeNanos
            val diffMillis = diffTime / 1_000_000

            UiLogger.log("gnssLoc lng: ${loc.longitude} lat:    ${loc.latitude} time: ${diffMillis.toInt()}")

            TriggersManager.onLocationChanged(loc)
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
            //not implemented
        }

        override fun onFlushComplete(requestCode: Int) {
            //not implemented
        }

        override fun onProviderEnabled(provider: String) {
            //not implemented
        }

        override fun onProviderDisabled(provider: String) {
            //not implemented
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // not implemented
        }
    }

    /**
     * Drops a fix if less than location_update_timeout milliseconds have passed since the last
     * forwarded one, and forwards the rest to locationListener.
     */
    private val timeFilteredLocationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            runCatching {
                // With no trigger settings there is no timeout to compare against, so the fix is
                // dropped.
                val config = getActualTriggerConfig()
                val timeoutMills = config?.location_update_timeout ?: return@runCatching
                val currentUptime = SystemClock.elapsedRealtime()

                Log.d("VigoTriggersManager", "onLocationChanged (filteredProvider) trigger called: $loc")

                // For example, with a timeout of 30000, a last fix at 100000 and now at 120000,
                // 130000 > 120000 drops the fix; at 131000 it passes.
                if (lastLocationUpdateTimeMills + timeoutMills > currentUptime) {
                    Log.d("VigoTriggersManager", "onLocationChanged (filteredProvider) trigger location skipped: $loc")
                    return
                }

                lastLocationUpdateTimeMills = currentUptime

                // Any exception raised further along this chain is caught by runCatching and not
                // rethrown.
                locationListener.onLocationChanged(loc)
            }
        }

        // On Android 12 and later, the default interface method passes each location in the batch
        // to onLocationChanged(Location), so batches go through the same filter; on earlier
        // versions batches are ignored.
        override fun onLocationChanged(locations: MutableList<Location>) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                super.onLocationChanged(locations)
            }
        }

        override fun onFlushComplete(requestCode: Int) {
            //not implemented
        }

        override fun onProviderEnabled(provider: String) {
            //not implemented
        }

        override fun onProviderDisabled(provider: String) {
            //not implemented
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // not implemented
        }
    }

    internal fun onVpnChanged(isConnected: Boolean) {
        Log.d("VigoTriggersManager", "onVpnChanged trigger called: $isConnected")
        val config = getActualTriggerConfig() ?: return
        // Any VPN change, on or off, triggers a launch when the vpn flag is set.
        if (config.vpn) {
            val msg = "VPN State: $isConnected"
            UiLogger.addRecord("Trigger: Vpn changed", msg)
            launchTest()
        }
    }

    private fun onLocationChanged(userLoc: Location) {
        Log.d("VigoTriggersManager", "onLocationChanged trigger called: $userLoc")
        val config = getActualTriggerConfig() ?: return

        // When the user is inside any configured circle, that match alone decides the launch; the
        // step rule below only runs otherwise.
        if (config.location) {
            val isLocationInRadius = config.locations.any { locationCircle ->
                val targetLocation = Location("")
                targetLocation.latitude = locationCircle.lat
                targetLocation.longitude = locationCircle.lon
                // The target circle takes the user's altitude, so the two points differ only in
                // latitude and longitude.
                targetLocation.altitude = userLoc.altitude

                val distTo = userLoc.distanceTo(targetLocation)
                Log.d("Distance to circle (lat: ${locationCircle.lat} lng: ${locationCircle.lon} rad: ${locationCircle.radius}): $distTo")
                // A strict comparison, so a point exactly on the radius is outside the circle.
                distTo < locationCircle.radius
            }

            Log.d("VigoTriggersManager", "Location isLocationInRadius : $isLocationInRadius")

            if (isLocationInRadius) {
                val msg = "Location: $userLoc"
                UiLogger.addRecord("Trigger: LocationInRadius", msg)
                launchTest()
            } else if (config.location_step != 0) {
                val lastLoc = lastTriggeredLocation

                if (lastLoc != null) {
                    Log.d("VigoTriggersManager", "Location: DIST: ${userLoc.distanceTo(lastLoc)}")
                }

                // The first fix always passes; after that the user must move more than
                // location_step meters from the last accepted point, for example 600 m against a
                // 500 m step.
                if (lastLoc == null || userLoc.distanceTo(lastLoc) > config.location_step) {
                    Log.d("VigoTriggersManager", "Location step is suitable")
                    UiLogger.addRecord("Trigger: Location step is suitable", "Location: $userLoc")
                    // Only step launches move the reference point; launches inside a circle leave
                    // it unchanged.
                    lastTriggeredLocation = userLoc
                    launchTest()
                }
            }
        } else {
            Log.d("VigoTriggersManager", "Location listener disabled")
            UiLogger.addRecord("Location listener disabled", "")
        }
    }

    fun onCellChanged(cellIds: List<Long>) {
        Log.d("VigoTriggersManager", "onCellChanged trigger called cellId: $cellIds")
        val config = getActualTriggerConfig()

        if (config != null && config.cell) {

            // With no configured cells, any change of the reported list triggers a launch.
            if (config.cells.isEmpty()) {
                if (latestRegisteredCellIds == cellIds) {
                    return
                }
            } else {
                // With configured cells, the event is ignored unless at least one configured ID is
                // reported; a matching list that equals the previous one is also ignored.
                config.cells.none { cellIds.contains(it) }
                    .also {
                        if (it) return
                    }

                if (latestRegisteredCellIds == cellIds) return
            }

            // Stored before the launch, so the same list is not counted twice even if launchTest
            // then skips the test for the interval.
            latestRegisteredCellIds = cellIds
            launchTest()
            Log.d("VigoTriggersManager", "onCellChanged launch trigger called:", "CellId: $cellIds")
            UiLogger.addRecord("Trigger: Cell changed", "CellId: $cellIds")
        }
    }

    private fun getActualTriggerConfig(): VigoTransportTestConfig.Trigger? {
        // The foreground state picks which trigger section applies; each handler calls this on
        // every event, so a switch between the foreground and the background takes effect on the
        // next event.
        return if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            TransportTestConfigsRepository.getApiSessionConfig()?.active_trigger
        } else {
            TransportTestConfigsRepository.getApiSessionConfig()?.inactive_trigger
        }
    }

    fun onConnectionTechnologyChanged(technology: Int) {
        Log.d("VigoTriggersManager", "onConnectionTechnologyChanged trigger called: $technology")
        val config = getActualTriggerConfig() ?: return
        // The stored technology only changes while this flag is on, so values reported while it is
        // off are not remembered.
        if (config.connection_technology && (currentConnectionTechnology != technology)) {
            val msg = "New Technology: $technology Current Technology: $currentConnectionTechnology"
            UiLogger.addRecord("Trigger: Connection technology changed", msg)
            currentConnectionTechnology = technology
            launchTest()
        }
    }

    /**
     * In the foreground, this returns the API content-type config; in the background, it returns
     * the current value of the service config flow.
     */
    private fun getConfig(): VigoTransportTestConfig? {
        return if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            TransportTestConfigsRepository.getConfigForContentType(SessionContentType.API)
        } else {
            return TransportTestServiceConfigRepository.getConfigFlow().value
        }
    }

    private fun launchTest(onFinished: () -> Unit = {}) {

        // When launches by trigger are turned off, onFinished still runs so callers are not left
        // waiting.
        if (config.IS_TEST_LAUNCH_BY_TRIGGERS_ENABLED.not()) {
            Log.d("VigoTriggersManager", "Trigger test launch skipped by config.IS_TEST_LAUNCH_BY_TRIGGERS_ENABLED")

            onFinished()
            return
        }

        val triggerConfig = getActualTriggerConfig()

        // Defaults to 3000 ms when there are no trigger settings.
        val minInterval = triggerConfig?.min_trigger_interval ?: 3000L

        // True once the interval has elapsed, for example with the last launch at 10000, an
        // interval of 3000 and now at 14000, 13000 < 14000 gives true; at 12000 it is false.
        val skipCauseInterval = (lastTriggerCallTimestamp + minInterval) < System.currentTimeMillis()
        val skipCauseBackground = !VigoLifecycleObserver.IS_APP_IN_FOREGROUND
        Log.d("VigoTriggersManager", "Trigger min_trigger_interval check: $skipCauseInterval")
        Log.d("VigoTriggersManager", "Trigger is app in background: $skipCauseBackground")

        // In the background, the interval check is ignored and every call goes on to launch.
        if (skipCauseInterval || skipCauseBackground) {
            // The timestamp moves forward before the test config lookup, so the interval restarts
            // even if no config is found.
            lastTriggerCallTimestamp = System.currentTimeMillis()

            val testConfig = getConfig()

            // With no test config, nothing starts and onFinished is not called; with no context,
            // onFinished is called without a test.
            if (testConfig != null) {
                if (config.context != null) {
                    TransportTestExecutor.startSingleMeasurement(
                        config.context,
                        testConfig,
                        onFinished = onFinished
                    )
                } else {
                    onFinished()
                }
            }

        }
    }
}
