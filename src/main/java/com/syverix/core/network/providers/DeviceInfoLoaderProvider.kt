package com.syverix.core.network.providers

import com.syverix.core.network.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reactive device info: observe it, store it locally, and upload it.
 */
interface DeviceInfoLoaderProvider {
    fun deviceInfo(): Observable<DeviceInfo>
    fun addLocalDeviceInfo(deviceInfo: DeviceInfo): Single<DeviceInfo>
    fun uploadDevice(deviceInfo: DeviceInfo): Completable
}
