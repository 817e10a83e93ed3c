/*
 * Keeps the latest transport-test config, null until set, both as a plain property and as a
 * read-only StateFlow.
 */
package vigo.sdk.transporttest

import com.velvinex.transporttest.models.VigoTransportTestConfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object TransportTestServiceConfigRepository {
    private val cfg = MutableStateFlow<VigoTransportTestConfig?>(null)
    var latestConfig: VigoTransportTestConfig? = null
        private set
    /**
     * Writes both so latestConfig and flow collectors agree; StateFlow drops an equal value.
     */
    fun updateConfig(newConfig: VigoTransportTestConfig?){
        latestConfig = newConfig
        cfg.value = newConfig
    }
    fun getConfigFlow(): StateFlow<VigoTransportTestConfig?> = cfg.asStateFlow()
}
