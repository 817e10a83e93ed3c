/*
 * Keeps an in-memory registry of transport test configs keyed by svcId, each tagged with a session
 * content type and a background flag. Lookups by svcId or content type and the flow variants all
 * read one MutableStateFlow of map snapshots, so a write reaches every collector.
 */
package com.velvinex.transporttest

import com.velvinex.domain.SessionContentType
import com.velvinex.transporttest.models.VigoTransportTestConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Holds transport test configs per svcId, tagged with content type and background mode.
 */
object TransportTestConfigsRepository {
    private val svcIdsConfigs = MutableStateFlow<Map<String, ConfigWithSessionContentType>>(
        HashMap()
    )

    fun addConfigForSvcId(
        svcId: String,
        contentType: SessionContentType,
        config: VigoTransportTestConfig,
        isBackgroundMode: Boolean,
    ) {
        // Assigning a fresh copy, rather than mutating the current map, gives the StateFlow a new
        // value to emit. A repeated svcId overwrites its earlier entry.
        svcIdsConfigs.value = svcIdsConfigs.value.toMutableMap().apply {
            put(
                svcId,
                ConfigWithSessionContentType(
                    contentType = contentType,
                    isBackgroundMode = isBackgroundMode,
                    config = config,
                )
            )
        }
    }

    fun getConfigForSvcId(svcId: String): VigoTransportTestConfig? {
        return svcIdsConfigs.value[svcId]?.config
    }

    fun getApiSessionConfig(isBackgroundMode: Boolean? = null): VigoTransportTestConfig? {
        return getConfigForContentType(SessionContentType.API, isBackgroundMode)
    }

    fun getConfigForContentType(
        contentType: SessionContentType,
        isBackgroundMode: Boolean? = null,
    ): VigoTransportTestConfig? {
        // A null flag matches both modes. When several svcIds match, the result follows the map's
        // iteration order.
        return svcIdsConfigs.value.filter { map ->
            isBackgroundMode == null || map.value.isBackgroundMode == isBackgroundMode
        }.entries.firstOrNull { entry ->
            entry.value.contentType == contentType
        }?.value?.config
    }

    fun getApiSessionConfigFlow(isBackgroundMode: Boolean): Flow<VigoTransportTestConfig> {
        return getConfigFlowForContentType(SessionContentType.API, isBackgroundMode)
    }

    fun getConfigFlowForContentType(
        contentType: SessionContentType,
        isBackgroundMode: Boolean,
    ): Flow<VigoTransportTestConfig> {
        // The lookup re-runs on each snapshot. Because mapNotNull drops snapshots with no match,
        // the flow emits nothing until a matching config is added.
        return svcIdsConfigs.map { map ->
            map.entries.firstOrNull { entry ->
                entry.value.contentType == contentType &&
                    entry.value.isBackgroundMode == isBackgroundMode
            }
        }.mapNotNull {
            it?.value?.config
        }
    }
}
