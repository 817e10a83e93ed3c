/*
 * Runs network transport measurements (HTTP availability, pings through the system ping binary,
 * DNS resolution and bandwidth) and forwards their results to one shared event receiver. All entry
 * points live in the companion object and share that receiver, a ping output parser and a
 * coroutine scope built on transportExecutor. runHostTransportTest reads a per-service config and
 * uses its bitmask to start stages, while ipTestOfRefferenceHost and dnsTest take explicit configs
 * and report completion through a listener or callback. Every ping path ends in
 * pingTaskWithResult, which runs the ping, parses its text, picks a category and reports the
 * stats. The receiver must be set before tests run, since results reported while it is null are
 * dropped.
 */
package com.velvinex.transporttest

import android.content.Context
import com.velvinex.commontestlib.availability.HostAvailabilityMp
import com.velvinex.commontestlib.availability.HttpPingMeasurerMp
import com.velvinex.commontestlib.bandwidth.BandwidthTesterMp
import com.velvinex.domain.Log
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.models.TestType
import com.velvinex.transporttest.models.TestingPoint
import com.velvinex.transporttest.models.TransportTestType
import com.velvinex.transporttest.models.VigoTransportTestConfig
import com.velvinex.transporttest.models.toMultiplatform
import com.velvinex.transporttest.models.toNative
import com.velvinex.transporttest.resultlisteners.BandwidthTestListener
import com.velvinex.transporttest.resultlisteners.PingMeasurementResult
import com.velvinex.transporttest.resultlisteners.PingTestListener
import com.velvinex.transporttest.resultlisteners.toPingMeasurementResult
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.InetAddress
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no instance state; callers reach everything through the companion, as
 * VigoTransportTest.setTransportTestEventReceiver or VigoTransportTest.dnsTest.
 */
class VigoTransportTest {
    companion object {

        /**
         * Every report goes through a safe call on this field, so while it is null the
         * measurements are computed but discarded.
         */
        private var transportTestEventReceiver: TransportTestEventReceiver? = null
        /**
         * One parser instance is shared by all pings, including ones running concurrently on the
         * transport executor.
         */
        private val pingResultsParser = PingResultsParser()
        /**
         * Wraps transportExecutor as a dispatcher; pingTask, the bandwidth stage and
         * pingTaskWithResult all run on it.
         */
        val transportExecutorScope = CoroutineScope(transportExecutor.asCoroutineDispatcher())

        /**
         * Passing null stops further reporting without cancelling tests already running.
         */
        fun setTransportTestEventReceiver(receiver: TransportTestEventReceiver?) {
            transportTestEventReceiver = receiver
        }

        /**
         * First probes the HTTP reference points, then pings each reference hostname and each
         * reference IP in turn, adding every parsed result to the list handed to
         * listener.onTestFinished. Only IPv4 targets are pinged.
         */
        suspend fun ipTestOfRefferenceHost(
            config: VigoTransportTestConfig.Ping,
            testType: TransportTestType = TransportTestType.API_TEST,
            listener: PingTestListener? = null
        ) {
            // Filled from IO coroutines, but each coroutineScope below waits for its single child,
            // so additions happen one at a time.
            val results = mutableListOf<PingMeasurementResult>()
            // Reports the collected results once every pending test has finished
            var leftTestAmount by Delegates.observable(0) { prop, old, new ->
                if (new == 0) {
                    listener?.onTestFinished(results)
                }
            }

            // Availability results go only to the event receiver; they are not added to the list
            // passed to the listener.
            Log.d("VigoTransportTest", "TTTTT START AVAILABILITY: ${config.reference_http_tp}")
            val availabilityMeasurer = HttpPingMeasurerMp()
            val availabilityResults = availabilityMeasurer.measure(
                config.reference_http_tp,
                if (config.stop_timeout > 0) config.stop_timeout else 5000
            )

            Log.d("VigoTransportTest", "TTTTT AVAILABILITY RESULTS: $availabilityResults")
            availabilityResults.forEach { result ->
                val host = result.host.substringAfter("://")
                when(result.availability) {
                    HostAvailabilityMp.SUCCESS -> {
                        // On an empty rttList average() gives NaN and NaN.toInt() gives 0, so the
                        // reported RTT is 0 rather than an exception.
                        transportTestEventReceiver?.internalAddSuccessApiMeasurement(1, result.rttList.average().toInt(), 0, 0, host)
                    }
                    HostAvailabilityMp.FAIL -> {
                        transportTestEventReceiver?.countFailedApiMeasurement(1, host)
                    }
                    HostAvailabilityMp.ERROR -> {
                        transportTestEventReceiver?.addErrorApiMeasurement(1, result.rttList.average().toInt(), 0, host)
                    }
                }
            }
            
            // Process host-based reference points
            leftTestAmount += config.reference_host_tp.size + config.reference_ip_tp.size
            for (host in config.reference_host_tp) {
                try {
                    // Every branch that skips a host still decrements the counter, otherwise it
                    // would never reach 0 and the listener would never be told.
                    if (isValidHostname(host)) {
                        // Hostname resolution happens on the caller's dispatcher, before switching
                        // to IO for the ping.
                        val addresses = InetAddress.getAllByName(host)

                        // IPv6 results are ignored; a host with only IPv6 addresses is counted as
                        // done with no measurement.
                        val ipv4Address = addresses.find { it is Inet4Address }
                        if (ipv4Address != null) {
                            // coroutineScope suspends until the launched ping finishes, so hosts
                            // are pinged sequentially, not in parallel.
                            coroutineScope {
                                launch(Dispatchers.IO) {
                                    // For an address obtained from getAllByName the host name is
                                    // the name that was looked up, so the hostname is pinged
                                    // rather than the resolved IP.
                                    val testHost = ipv4Address.hostName
                                    if (testHost == null) {
                                        leftTestAmount--
                                        return@launch
                                    }

                                    val stats = pingTaskWithResult(
                                        testType,
                                        TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                        testHost,
                                        config.stop_amount
                                    )

                                    // A failed or invalid ping yields null stats, so
                                    // onHostMeasured is still called, with null, before the
                                    // counter drops.
                                    val measurement = stats?.toPingMeasurementResult(testHost)
                                    if (measurement != null) {
                                        results.add(measurement)
                                    }
                                    listener?.onHostMeasured(measurement)
                                    leftTestAmount--
                                }
                            }
                        } else {
                            leftTestAmount--
                        }
                    } else {
                        leftTestAmount--
                    }
                } catch (e: Exception) {
                    leftTestAmount--
                    e.printStackTrace()
                    Log.d("VigoTransportTest", "Host ping exception1: ${e.message}", e)
                }
            }

            // Process IP-based reference points
            for (ip in config.reference_ip_tp) {
                Log.d("VigoTransportTest", "TTTTT PING HOST TEST: ${ip}")
                try {
                    // For an IP literal getByName parses it without a lookup; an unparsable string
                    // throws into the catch, which still decrements the counter.
                    val address = InetAddress.getByName(ip)
                    val hostAddress = address.hostAddress
                    // Only IPv4 literals are pinged; an IPv6 entry is counted as finished and
                    // skipped.
                    if ((address !is Inet4Address) || hostAddress == null) {
                        leftTestAmount--
                        continue
                    }
                    
                    coroutineScope {
                        launch(Dispatchers.IO) {
                            val stats = pingTaskWithResult(
                                testType,
                                TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                hostAddress,
                                config.stop_amount
                            )

                            // Results are keyed by the textual address, which is also the ping
                            // target.
                            val measurement = stats?.toPingMeasurementResult(hostAddress)
                            if (measurement != null) {
                                results.add(measurement)
                            }
                            listener?.onHostMeasured(measurement)
                            leftTestAmount--
                        }
                    }
                } catch (e: Exception) {
                    leftTestAmount--
                    Log.d("VigoTransportTest", "Host ping exception2:", e)
                }
            }
        }

        /**
         * Moves the whole bandwidth run onto the transport executor, so the caller suspends until
         * it completes.
         */
        suspend fun bandwidthTest(
            config: VigoTransportTestConfig.Bandwidth,
            addDelayBetweenMeasurements: Boolean,
            customData: BandwidthTester.BandwidthMeasureConnectionParams?,
            listener: BandwidthTestListener?
        ) = withContext(transportExecutor.asCoroutineDispatcher()) {
            runBandwidthTest(config, addDelayBetweenMeasurements, customData, listener)
        }

        /**
         * Converts config, connection params and listener to their multiplatform forms, runs the
         * measurement, converts each result back and forwards it. Any Throwable is logged and
         * swallowed, so callers get no error signal.
         */
        private suspend fun runBandwidthTest(
            bandwidth: VigoTransportTestConfig.Bandwidth,
            addDelayBetweenMeasurements: Boolean = false,
            customData: BandwidthTester.BandwidthMeasureConnectionParams? = null,
            listener: BandwidthTestListener? = null,
        ) {
            Log.d("VigoTransportTest", "TTTTT runBandwidthTest")

            try {
                val bandwidthTester = BandwidthTesterMp()
                val config = bandwidth.toMultiplatform()
                val connectionParams = customData?.toMultiplatform()
                val mpListener = listener?.toMultiplatform()

                val res = bandwidthTester.measure(config, addDelayBetweenMeasurements, connectionParams, mpListener).map {
                    it.toNative()
                }

                Log.d("VigoTransportTest", "TTTTT runBandwidthTest RES: $res")

                // The local receiver only gates forwarding; each result is sent through
                // VigoDnsResolver's receiver with an empty byte array as payload and always as
                // API_TEST.
                transportTestEventReceiver?.let {
                    res.forEach {
                        VigoDnsResolver.transportTestEventReceiver?.addTransportMeasurement(
                            TransportTestType.API_TEST,
                            it.category,
                            it.host,
                            byteArrayOf(),
                            it.stats
                        )
                    }
                }
            } catch (e: Throwable) {
                Log.d("VigoTransportTest", "TTTTT runBandwidthTest ERR: ${e.message}")
                e.printStackTrace()
            }
        }

        /**
         * config.test is a bitmask and each TestingPoint id bit enables one stage: DNS,
         * service-host ping, reference-host ping, bandwidth. A missing config or a mask of 0 does
         * nothing.
         */
        fun runHostTransportTest(svcId: String, host: String?, deviceDnsArray: Array<String>, isVpnSession: Boolean) {
            val config = TransportTestConfigsRepository.getConfigForSvcId(svcId)
            if (config == null || config.test.toInt() == 0)
                return
            try {
                // The DNS stage runs first and synchronously; returning here when dns is null also
                // skips every later stage even if their bits are set.
                if ((config.test.toInt() and TestingPoint.DNS_TEST.id) != 0) {
                    val dnsConfig = config.dns
                    if (dnsConfig == null)
                        return
                    // For each device DNS server: ping the server, resolve the service host
                    // through it, then resolve each reference host through it.
                    for (deviceDns in deviceDnsArray) {
                        Log.d(
                            "VigoTransportTest",
                            "Testing Network DNS for the host: $host"
                        )
                        // pingTask only launches a coroutine, so this ping overlaps the
                        // resolutions that follow.
                        pingTask(
                            TransportTestType.API_TEST,
                            TestingPoint.DNS_TEST,
                            deviceDns,
                            dnsConfig.stop_amount
                        )
                        VigoDnsResolver.resolveDNS(
                            TransportTestType.API_TEST,
                            TestType.DNS_TEST_OF_SERVICE_HOST,
                            host!!,
                            deviceDns
                        )
                        for (refHost in dnsConfig.reference_host_tp) {
                            Log.d(
                                "VigoTransportTest",
                                "Testing Network DNS for the test host: $refHost"
                            )
                            VigoDnsResolver.resolveDNS(
                                TransportTestType.API_TEST,
                                TestType.DNS_TEST_OF_REFERENCE_HOST,
                                refHost,
                                deviceDns
                            )
                        }
                    }
                    // Same sequence for the configured reference DNS servers, with isReferenceDNS
                    // set so their results are told apart from the device servers.
                    for (referenceDns in dnsConfig.reference_dns_ip) {
                        Log.d(
                            "VigoTransportTest",
                            "Testing Reference DNS for the host: $host"
                        )
                        pingTask(
                            TransportTestType.API_TEST,
                            TestingPoint.REFERENCE_DNS,
                            referenceDns,
                            dnsConfig.stop_amount
                        )
                        VigoDnsResolver.resolveDNS(
                            type = TransportTestType.API_TEST,
                            testingPoint = TestType.DNS_TEST_OF_SERVICE_HOST,
                            name = host!!,
                            dns = referenceDns,
                            isReferenceDNS = true
                        )
                        for (refHost in dnsConfig.reference_host_tp) {
                            Log.d(
                                "VigoTransportTest",
                                "Testing Reference DNS for the test host: $refHost"
                            )
                            VigoDnsResolver.resolveDNS(
                                TransportTestType.API_TEST,
                                TestType.DNS_TEST_OF_REFERENCE_HOST,
                                refHost,
                                referenceDns,
                                true
                            )
                        }
                    }
                }

                // The service-host ping needs both its bit and a non-null host; a null ping config
                // ends the method here, skipping bandwidth too.
                if ((config.test.toInt() and TestingPoint.PING_TEST_OF_SERVICE_HOST.id) != 0 && host != null) {
                    if (config.ping == null) return
                    // Submitted to the executor so this method returns without waiting;
                    // return@submit leaves only the submitted block.
                    transportExecutor.submit {
                        pingTask(
                            TransportTestType.API_TEST,
                            TestingPoint.PING_TEST_OF_SERVICE_HOST,
                            host,
                            config.ping?.stop_amount ?: return@submit
                        )
                    }
                }
                // All reference IPs are pinged before the reference hostnames, each through the
                // fire-and-forget pingTask.
                if ((config.test.toInt() and TestingPoint.PING_TEST_OF_REFERENCE_HOST.id) != 0) {
                    if (config.ping == null) return
                    transportExecutor.submit {
                        for (refHostIp in config.ping?.reference_ip_tp ?: return@submit) {
                            pingTask(
                                TransportTestType.API_TEST,
                                TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                refHostIp,
                                config.ping?.stop_amount ?: return@submit
                            )
                        }
                        for (refHost in config.ping?.reference_host_tp ?: return@submit) {
                            pingTask(
                                TransportTestType.API_TEST,
                                TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                refHost,
                                config.ping?.stop_amount ?: return@submit
                            )
                        }
                    }
                }
                if ((config.test.toInt() and TestingPoint.BANDWIDTH.id) != 0) {
                    // Bandwidth runs only when isVpnSession is true, even if its bit is set, and
                    // uses default arguments.
                    if (isVpnSession) {
                        transportExecutorScope.launch {
                            config.bandwidth?.let {
                                runBandwidthTest(it)
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.e("VigoTransportTest", "Api Host Exception: ", e)
            }
        }

        /**
         * Runs one ping and turns its output into MeasurementTransportStats, reports them to the
         * receiver and returns them. Returns null for BANDWIDTH, an invalid hostname, no ping
         * output, an unmapped testing point or any exception.
         */
        suspend fun pingTaskWithResult(
            testType: TransportTestType,
            testPoint: TestingPoint,
            url: String,
            pingTestAmount: Int
        ): MeasurementTransportStats? = withContext(transportExecutorScope.coroutineContext) {
            if (testPoint == TestingPoint.BANDWIDTH) return@withContext null
            try {
                // The hostname check guards the string that is put into the ping command line.
                if (isValidHostname(url)) {

                    Log.d("VigoTransportTest", "pingTask hostname: $url")
                    val pingResult = ping(
                        url,
                        pingTestAmount
                    ) ?: return@withContext null
                    val measurement = pingResultsParser.parse(pingResult, url)
                    // The category depends only on the testing point: a reference DNS ping, for
                    // example, is reported as 104. Any other point returns null, but only after
                    // the ping has already run.
                    val measurementCategory = when (testPoint) {
                        TestingPoint.PING_TEST_OF_SERVICE_HOST -> 103
                        TestingPoint.PING_TEST_OF_REFERENCE_HOST -> 102
                        TestingPoint.DNS_TEST -> 105
                        TestingPoint.REFERENCE_DNS -> 104
                        else -> return@withContext null
                    }
                    UiLogger.addRecord(
                        "Transport test (category: $measurementCategory) result",
                        "Url: $url \n" +
                                "packetLoss = ${measurement.packetLoss}\n" +
                                "transmitted = ${measurement.packetsTransmitted}\n" +
                                "received = ${measurement.packetsReceived}\n" +
                                "hostIp = ${measurement.hostIp}\n" +
                                "jitter = ${measurement.jitter}\n" +
                                "rttAvg = ${measurement.rttAvg}",
                    )
                    val stats = MeasurementTransportStats(
                        1,
                        measurement.packetsTransmitted,
                        1,
                        measurement.rttAvg,
                        1,
                        measurement.jitter.toInt(),
                        measurement.packetLoss,
                        measurement.averageTimeMs
                    )
                    // The category is narrowed to a byte; all mapped values fit in the byte range.
                    transportTestEventReceiver?.addTransportMeasurement(testType, measurementCategory.toByte(), url, byteArrayOf(), stats)
                    
                    return@withContext stats
                }

                Log.d("VigoTransportTest", "Invalid hostname: $url")
                null
            } catch (ignored: Exception) {
                null
            }
        }

        /**
         * Fire-and-forget wrapper: launches pingTaskWithResult on the shared scope, discards the
         * result and swallows anything it throws, so callers cannot tell whether the ping ran.
         */
        private fun pingTask(
            testType: TransportTestType,
            testPoint: TestingPoint,
            url: String,
            pingTestAmount: Int
        ) {
            transportExecutorScope.launch {
                try {
                    pingTaskWithResult(testType, testPoint, url, pingTestAmount)
                } catch (e: Throwable) {
                }
            }
        }
        
        /**
         * Runs the system ping with a one-second reply wait and the given packet count, and
         * returns all of its standard output as text. The process exit code is not checked, so an
         * unreachable host still yields output for the parser.
         */
        internal fun ping(
            host: String,
            packets: Int
        ): String? {
            try {
                val process =
                    Runtime.getRuntime().exec("/system/bin/ping -W 1 -c $packets $host")
                val reader =
                    BufferedReader(InputStreamReader(process.inputStream))
                // Output is read in 4096-char chunks until read returns -1, which happens once
                // ping closes its output, so this call blocks for the whole ping run.
                val buffer = CharArray(4096)
                val output = StringBuffer()
                var read: Int
                while (reader.read(buffer).also { read = it } > 0) {
                    output.append(buffer, 0, read)
                }
                reader.close()

                return output.toString()
            } catch (error: IOException) {
                Log.e("VigoTransportTest", "Ping Exception: ", error)
                return null
            }
        }

        /**
         * Builds a new detector on each call and returns the servers it reports, so changes in the
         * device network are picked up.
         */
        fun getServers(context: Context): Array<String> = DnsServersDetector(context).getServers()
        /**
         * Pings every device and reference DNS server and resolves each reference host through
         * each server. onAllTestsFinished is called once the count of pending resolutions falls
         * back to 0; pings are not counted.
         */
        fun dnsTest(
            ctx: Context,
            config: VigoTransportTestConfig.Dns,
            onAllTestsFinished: () -> Unit
        ) {
            val deviceServers = getServers(ctx)
            // Incremented before each resolveDNS call and decremented in its onFinished; with 2
            // device servers, 1 reference server and 3 reference hosts it reaches 9.
            var amount = 0
            // The prefix decrement runs before the check, so the callback fires on the call that
            // brings the count to 0. If no resolution is started, the callback is never called.
            val increaseAndRunFinishedIfAllFinished = {
                if (--amount <= 0)
                    onAllTestsFinished()
                Unit
            }
            for (device in deviceServers) {
                pingTask(
                    TransportTestType.API_TEST,
                    TestingPoint.DNS_TEST,
                    device,
                    config.stop_amount
                )
                for (host in config.reference_host_tp) {
                    Log.d("VigoTransportTest", "Testing Network DNS for the test host: $host")
                    amount++
                    VigoDnsResolver.resolveDNS(
                        TransportTestType.API_TEST,
                        TestType.DNS_TEST_OF_REFERENCE_HOST,
                        host,
                        device,
                        onFinished = increaseAndRunFinishedIfAllFinished
                    )
                }
            }
            for (dns in config.reference_dns_ip) {
                // IPv6 reference servers are not pinged
                if (!dns.contains(":")) {
                    pingTask(
                        TransportTestType.API_TEST,
                        TestingPoint.REFERENCE_DNS,
                        dns,
                        config.stop_amount
                    )
                }
                for (host in config.reference_host_tp) {
                    Log.d("VigoTransportTest", "Testing Reference DNS for the test host: $host")
                    amount++
                    VigoDnsResolver.resolveDNS(
                        TransportTestType.API_TEST,
                        TestType.DNS_TEST_OF_REFERENCE_HOST,
                        host,
                        dns,
                        true,
                        onFinished = increaseAndRunFinishedIfAllFinished
                    )
                }
            }
        }
    }

    /**
     * Holds values parsed from one ping run; pingTaskWithResult reads fields with these names from
     * the parser result to build the stats it reports.
     */
    class ParsedTransportMeasurement(
        val hostIp: String,
        val packetsTransmitted: Int,
        val packetsReceived: Int,
        val packetLoss: Int,
        val rttAvg: Int,
        val jitter: Float,
        val averageTimeMs: Float,
    )
}
