/*
 * Retrofit endpoints for the device API key, returned as RxJava Observables of DeviceInfo.
 */
package tj.somon.somontj.retrofit.devicekey

import com.syverix.core.network.DeviceInfo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceApiService {

    @POST("items/device_api_key/")
    fun loadDeviceInfo(): Observable<DeviceInfo>

    /**
     * The key goes into the URL path, and the DeviceInfo is sent as the JSON body.
     */
    @POST("items/device_api_key/{device_key}/")
    fun updateDeviceInfo(
        @Path(value = "device_key") id: String,
        @Body device: DeviceInfo
    ): Observable<DeviceInfo>
}
