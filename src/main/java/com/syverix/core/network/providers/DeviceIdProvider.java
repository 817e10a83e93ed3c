package com.syverix.core.network.providers;

import androidx.annotation.Nullable;

/**
 * The device id may be null, and callers must handle that.
 */
public interface DeviceIdProvider {
    @Nullable
    String getDeviceId();
}
