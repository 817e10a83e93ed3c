/*
 * Points the transport-test library's events at config's receiver and forwards test requests to
 * VigoTransportTest. runHostTransportTest is the only call that installs the receivers; the
 * suspend wrappers pass their arguments straight through and run in the caller's coroutine.
 */
package vigo.sdk.transporttest

import android.content.Context
import android.util.Log

import com.velvinex.transporttest.VigoDnsResolver
import com.velvinex.transporttest.VigoTransportTest
import com.velvinex.transporttest.models.TransportTestType
import com.velvinex.transporttest.models.VigoTransportTestConfig
import com.velvinex.transporttest.resultlisteners.BandwidthTestListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import vigo.sdk.config

object TransportTestLauncher {

    private val transportTestScope = CoroutineScope(Dispatchers.IO)
    private var transportTestSenderJob:Job? = null


    @JvmStatic
    fun stopTransportTest(){
        Log.d("TransportTestLauncher","stop: Stopping the loop")
        // Cancels the stored sender job if there is one; when it is null this does nothing, and
        // repeated calls are harmless.
        transportTestSenderJob?.cancel()
    }

    @JvmStatic
    fun runHostTransportTest(svcId: String, host: String ?, bandwidthTest: Boolean){
        // Both receivers are set before the run so events from the test and from DNS resolution
        // during it reach the same receiver; servers come from the library's list for
        // config.context.
        VigoTransportTest.setTransportTestEventReceiver(config.getTransportTestEventReceiver())
        VigoDnsResolver.transportTestEventReceiver = config.getTransportTestEventReceiver()
        VigoTransportTest.runHostTransportTest(svcId, host, VigoTransportTest.getServers(config.context), bandwidthTest)
    }

    suspend fun runBandwidthTest(bandwidth: VigoTransportTestConfig.Bandwidth, listener: BandwidthTestListener? = null) =
        VigoTransportTest.bandwidthTest(bandwidth, false, null, listener)

    suspend fun dnsTest(ctx: Context, dns: VigoTransportTestConfig.Dns, onFinished: () -> Unit) =
        VigoTransportTest.dnsTest(ctx, dns, onFinished)

    suspend fun ipTestOfRefferenceHost(ping: VigoTransportTestConfig.Ping, type: TransportTestType) =
        VigoTransportTest.ipTestOfRefferenceHost(ping, type)


}
