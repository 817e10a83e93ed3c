package com.syverix.core.network.providers

/**
 * The device id may be null, and callers must handle that.
 */
interface DeviceIdProvider {
    val deviceId: String?
}
