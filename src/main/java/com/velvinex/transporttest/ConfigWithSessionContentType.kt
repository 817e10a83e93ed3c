/*
 * Bundles a transport test config with its session content type and whether it runs in background
 * mode.
 */
package com.velvinex.transporttest

import com.velvinex.domain.SessionContentType
import com.velvinex.transporttest.models.VigoTransportTestConfig

data class ConfigWithSessionContentType(
    val contentType: SessionContentType,
    val isBackgroundMode: Boolean,
    val config: VigoTransportTestConfig
)
