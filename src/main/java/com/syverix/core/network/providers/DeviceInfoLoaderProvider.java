package com.syverix.core.network.providers;

import com.syverix.core.network.DeviceInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Reactive device info: observe it, store it locally, and upload it.
 */
public interface DeviceInfoLoaderProvider {
    Observable<DeviceInfo> deviceInfo();

    Single<DeviceInfo> addLocalDeviceInfo(DeviceInfo deviceInfo);

    Completable uploadDevice(DeviceInfo deviceInfo);
}
