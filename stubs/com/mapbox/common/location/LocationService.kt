// Stand-in for the Mapbox SDK: the location service. There is no location engine here: the device
// provider knows no position, and getLastLocation answers null on the main thread.
package com.mapbox.common.location

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable

interface LocationService {
    fun getDeviceLocationProvider(request: LocationProviderRequest): Expected<LocationError, DeviceLocationProvider>
}

object LocationServiceFactory {

    private val service = object : LocationService {
        override fun getDeviceLocationProvider(
            request: LocationProviderRequest,
        ): Expected<LocationError, DeviceLocationProvider> = Expected.value(NoPositionProvider)
    }

    @JvmStatic
    fun getOrCreate(): LocationService = service

    private object NoPositionProvider : DeviceLocationProvider {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        override fun getLastLocation(callback: GetLocationCallback): Cancelable {
            val answer = Runnable { callback.run(null) }
            handler.post(answer)
            return Cancelable { handler.removeCallbacks(answer) }
        }
    }
}
