/*
 * Runs network transport tests (DNS, reference-host ping and bandwidth) selected by a bitmask in a
 * config, either as repeating loops or as a single round. start collects a config flow on a shared
 * IO scope and, for each new config, launches one looping coroutine per selected test. Each loop
 * reads the foreground state, stops on a -1 timeout, skips the run when the current network type
 * is in disabled_technologies, then waits its timeout and calls itself again.
 * startSingleMeasurement runs each selected test once and calls onFinished after the last one
 * completes, tracked through a shared list of pending tests. stop cancels only the job created by
 * start.
 */
package vigo.sdk.transporttest

import android.content.Context
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.models.TestingPoint
import com.velvinex.transporttest.models.TransportTestType
import com.velvinex.transporttest.models.VigoTransportTestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import vigo.sdk.VigoLifecycleObserver

internal object TransportTestExecutor {
    /**
     * Holds only the job from the most recent start call; stop cancels that one.
     */
    private var transportTestJob: Job? = null
    /**
     * Shared by start and startSingleMeasurement; single measurements are not tracked by
     * transportTestJob, so stop does not cancel them.
     */
    private val transportTestScope = CoroutineScope(Dispatchers.IO)

    fun start(
        ctx: Context,
        configFlow: Flow<VigoTransportTestConfig?>
    ) {
        transportTestJob = transportTestScope.launch {
            // filterNotNull drops null configs and distinctUntilChanged ignores a config equal to
            // the previous one. collectLatest cancels the running block, and with it every test
            // loop, when a different config arrives.
            configFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { config ->
                    if (!isActive) return@collectLatest
                    val requiredTests: List<TestingPoint> =
                        getRequiredTests(config.test.toInt())
                    // Suspends until every launched loop ends. This keeps the collectLatest block
                    // alive while the loops run, so cancelling that block also cancels them.
                    coroutineScope {
                    // Tests whose sub-config is null are skipped. PING_TEST_OF_SERVICE_HOST falls
                    // into else and starts nothing.
                    requiredTests.forEach { testingPoint ->
                        when (testingPoint) {
                            TestingPoint.DNS_TEST -> {
                                config.dns?.let {
                                    launch {
                                        startDnsTestExecution(ctx, it)
                                    }
                                }
                            }

                            TestingPoint.PING_TEST_OF_REFERENCE_HOST -> {
                                config.ping?.let {
                                    launch {
                                        startPingTestOfRefferenceHostExecution(ctx, it)
                                    }
                                }
                            }

                            TestingPoint.BANDWIDTH -> {
                                config.bandwidth?.let {
                                    launch {
                                        startBandwidthTestExecution(ctx, it)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                    }
                }
        }
    }

    fun stop() {
        transportTestJob?.cancel()
    }

    private fun markTestFinished(
        tests: MutableList<TestingPoint>,
        testingPoint: TestingPoint,
        onFinished: () -> Unit
    ) {
        // The removal and the emptiness check happen under one lock, so only the call that removes
        // the last pending test sees true. onFinished therefore fires once, and a repeated removal
        // returns false. Example: with [DNS_TEST, BANDWIDTH], finishing DNS_TEST leaves one test
        // and returns false; finishing BANDWIDTH returns true.
        val allDone = synchronized(tests) {
            tests.remove(testingPoint) && tests.isEmpty()
        }
        if (allDone) onFinished.invoke()
    }

    // Each testing point is selected when its id bits are set in the test mask
    private fun getRequiredTests(test: Int): List<TestingPoint> {
        val requiredTests = mutableListOf<TestingPoint>()
        if (test and TestingPoint.DNS_TEST.id != 0) {
            requiredTests.add(TestingPoint.DNS_TEST)
        }
        if (test and TestingPoint.PING_TEST_OF_SERVICE_HOST.id != 0) {
            requiredTests.add(TestingPoint.PING_TEST_OF_SERVICE_HOST)
        }
        if (test and TestingPoint.PING_TEST_OF_REFERENCE_HOST.id != 0) {
            requiredTests.add(TestingPoint.PING_TEST_OF_REFERENCE_HOST)
        }
        if (test and TestingPoint.BANDWIDTH.id != 0) {
            requiredTests.add(TestingPoint.BANDWIDTH)
        }
        return requiredTests
    }

    private suspend fun startDnsTestExecution(
        ctx: Context,
        dnsConfig: VigoTransportTestConfig.Dns,
        needToRestart: Boolean = true,
        onFinished: () -> Unit = {}
    ) {
        // A timeout of -1 for the current app state disables the test, so onFinished is called and
        // nothing runs. The state is read again on every iteration.
        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (dnsConfig.active_app_timeout == -1L) {
                onFinished.invoke()
                return
            }
        } else {
            if (dnsConfig.inactive_app_timeout == -1L) {
                onFinished.invoke()
                return
            }
        }

        // The network type is resolved on each run, so a change in connection between iterations
        // can enable or skip the test.
        val techType = ConnectionUtils.getNetworkTypeString(ctx)
        dnsConfig.disabled_technologies.apply {
            val isNetworkDisabled = this.contains(techType)
            if (!isNetworkDisabled) {
                TriggersManager.updateTriggerCallTimestamp()
                // onFinished is handed to dnsTest rather than called here.
                TransportTestLauncher.dnsTest(ctx, dnsConfig, onFinished)
            } else if (!needToRestart) {
                onFinished.invoke()
            }
        }

        // Only loop mode reaches this block. A timeout of 0 means run once and stop. Any other
        // value is passed to delay in milliseconds. For example, active_app_timeout 60000 waits
        // 60000 ms, then runs again with the foreground state read anew.
        if (needToRestart) {
            if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
                if (dnsConfig.active_app_timeout == 0L) {
                    onFinished.invoke()
                    return
                } else {
                    delay(dnsConfig.active_app_timeout)
                }
            } else {
                if (dnsConfig.inactive_app_timeout == 0L) {
                    onFinished.invoke()
                    return
                } else {
                    delay(dnsConfig.inactive_app_timeout)
                }
            }
            // The recursive call uses the defaults: needToRestart true and a no-op onFinished.
            startDnsTestExecution(
                ctx,
                dnsConfig
            )
        }
    }

    /**
     * Unlike the DNS variant, this takes no callback; its caller treats the return as completion.
     * A -1 timeout also simply returns.
     */
    private suspend fun startPingTestOfRefferenceHostExecution(
        ctx: Context,
        pingConfig: VigoTransportTestConfig.Ping,
        needToRestart: Boolean = true
    ) {
        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (pingConfig.active_app_timeout == -1L) {
                return
            }
        } else {
            if (pingConfig.inactive_app_timeout == -1L) {
                return
            }
        }

        val techType = ConnectionUtils.getNetworkTypeString(ctx)
        // The reference-host ping runs only when the current network type is not disabled; it is
        // always tagged TransportTestType.API_TEST.
        pingConfig.disabled_technologies.apply {
            val isNetworkDisabled = this.contains(techType)
            if (!isNetworkDisabled) {
                TriggersManager.updateTriggerCallTimestamp()
                TransportTestLauncher.ipTestOfRefferenceHost(
                    pingConfig,
                    TransportTestType.API_TEST
                )
            }
        }

        // Same timing rules as the DNS loop: 0 ends after one run, and any other value delays
        // before recursing with needToRestart true.
        if (needToRestart) {
            if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
                if (pingConfig.active_app_timeout == 0L) {
                    return
                } else {
                    delay(pingConfig.active_app_timeout)
                }
            } else {
                if (pingConfig.inactive_app_timeout == 0L) {
                    return
                } else {
                    delay(pingConfig.inactive_app_timeout)
                }
            }
            startPingTestOfRefferenceHostExecution(
                ctx, pingConfig
            )
        }
    }

    /**
     * Follows the same pattern as the ping loop, and completion is likewise signalled by
     * returning.
     */
    private suspend fun startBandwidthTestExecution(
        ctx: Context,
        bandwidth: VigoTransportTestConfig.Bandwidth,
        needToRestart: Boolean = true
    ) {
        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (bandwidth.active_app_timeout == -1L) {
                return
            }
        } else {
            if (bandwidth.inactive_app_timeout == -1L) {
                return
            }
        }

        val techType = ConnectionUtils.getNetworkTypeString(ctx)
        bandwidth.disabled_technologies.apply {
            val isNetworkDisabled = this.contains(techType)
            if (!isNetworkDisabled) {
                TriggersManager.updateTriggerCallTimestamp()
                // Only the bandwidth sub-config is passed; the Context is not given to the
                // launcher.
                TransportTestLauncher.runBandwidthTest(bandwidth = bandwidth)
            }
        }

        // In single mode this block is skipped and the function returns after one run.
        if (needToRestart) {
            if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
                if (bandwidth.active_app_timeout == 0L) {
                    return
                } else {
                    delay(bandwidth.active_app_timeout)
                }
            } else {
                if (bandwidth.inactive_app_timeout == 0L) {
                    return
                } else {
                    delay(bandwidth.inactive_app_timeout)
                }
            }
            startBandwidthTestExecution(
                ctx, bandwidth
            )
        }
    }

    fun startSingleMeasurement(
        ctx: Context,
        config: VigoTransportTestConfig,
        onFinished: () -> Unit
    ) {
        transportTestScope.launch {
            val requiredTests: List<TestingPoint> =
                getRequiredTests(config.test.toInt())

            // A separate copy is used as the pending set, so removals by markTestFinished do not
            // disturb the iteration over requiredTests.
            val tests = arrayListOf<TestingPoint>().apply {
                addAll(requiredTests)
            }

            UiLogger.addRecord("Tests starter for trigger", "$requiredTests")

            // With no selected tests, no callback would ever remove an entry, so onFinished is
            // called directly.
            if (requiredTests.isEmpty()) {
                onFinished.invoke()
                return@launch
            }

            // A missing sub-config, or an unhandled point such as PING_TEST_OF_SERVICE_HOST, is
            // marked finished at once. Example: if the mask selects DNS_TEST and
            // PING_TEST_OF_SERVICE_HOST, the service ping is removed immediately and onFinished
            // waits for the DNS callback.
            requiredTests.forEach { testingPoint ->
                when (testingPoint) {
                    TestingPoint.DNS_TEST -> {
                        config.dns?.let {
                            launch {
                                // The DNS test reports completion through its callback, either
                                // directly or through dnsTest.
                                startDnsTestExecution(ctx, it, false) {
                                    markTestFinished(tests, testingPoint, onFinished)
                                }
                            }
                        } ?: markTestFinished(tests, testingPoint, onFinished)
                    }

                    TestingPoint.PING_TEST_OF_REFERENCE_HOST -> {
                        config.ping?.let {
                            launch {
                                startPingTestOfRefferenceHostExecution(ctx, it, false)
                                // Runs after the test function returns, including an early return
                                // on a -1 timeout, so that point is still counted.
                                markTestFinished(tests, testingPoint, onFinished)
                            }
                        } ?: markTestFinished(tests, testingPoint, onFinished)
                    }

                    TestingPoint.BANDWIDTH -> {
                        config.bandwidth?.let {
                            launch {
                                startBandwidthTestExecution(ctx, it, false)
                                markTestFinished(tests, testingPoint, onFinished)
                            }
                        } ?: markTestFinished(tests, testingPoint, onFinished)
                    }

                    else -> markTestFinished(tests, testingPoint, onFinished)
                }
            }
        }
    }

}
