/*
 * Sends one hand-built DNS query for an A record over UDP port 53 to a chosen server on a
 * background executor, times the round trip and reports the result as a categorised measurement.
 * resolveDNS checks its inputs and builds the packet from the fixed header, the length-prefixed
 * name from hostnameToByteArray and the fixed question tail. It then stamps a random transaction
 * id and waits up to two seconds for a reply with the same id. Both the reply path and the error
 * path end in addDnsMeasurement, which logs to UiLogger and forwards to transportTestEventReceiver
 * only when one is set.
 */
package com.velvinex.transporttest

import android.net.TrafficStats
import android.os.SystemClock
import com.velvinex.domain.Log
import com.velvinex.domain.MeasurementCounterStats
import com.velvinex.domain.MeasurementTimeStats
import com.velvinex.domain.UiLogger
import com.velvinex.domain.VigoTimeMeasurement
import com.velvinex.transporttest.models.TestType
import com.velvinex.transporttest.models.TransportTestType
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * DNS Resolver which can test DNS resolving concrete hosts via custom DNS servers.
 */
object VigoDnsResolver {

    private const val TAG = "VigoDnsResolver"

    private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

    /**
     * Twelve-byte DNS header: two id bytes overwritten for each request, flag bytes 1,0 (recursion
     * desired), a question count of 1, then zero answer, authority and additional counts.
     */
    private val REQUEST_BEGINNING = byteArrayOf(
        // transaction ID, to be set on each request
        0, 0,  // flags
        1, 0,  // questions = 1
        0, 1,  // answer RRs = 0
        0, 0,  // authority RRs = 0
        0, 0,  // additional RRs = 0
        0, 0
    )

    /**
     * A zero byte ends the encoded name, then type 0,1 (A record) and class 0,1 (Internet).
     */
    private val REQUEST_ENDING = byteArrayOf(
        0, 0,
        1, 0,
        1
    )

    /**
     * Optional sink for results; when null, measurements only reach UiLogger.
     */
    var transportTestEventReceiver: TransportTestEventReceiver? = null

    @JvmOverloads
    @JvmStatic
    fun resolveDNS(
        type: TransportTestType,
        testingPoint: TestType,
        name: String,
        dns: String,
        isReferenceDNS: Boolean = false,
        onFinished: () -> Unit = {}
    ) {
        Log.d(TAG, "ResolveDNS procedure for:$name via $dns")
        // Rejected input never reaches the executor or addDnsMeasurement, and onFinished runs at
        // once on the caller's thread, whereas later paths run it on the worker thread.
        if (!isValidHostname(name) || !isValidHostname(dns) || isValidIP(name)) {
            val message = String.format("Invalid hostname: %s or dns: %s", name, dns)
            Log.d(TAG, message)
            onFinished.invoke()
            return
        }

        transportExecutor.submit {
            // The start stamp is taken before the packet is built, so requestTime covers request
            // building as well as the network round trip.
            val timeStampStart = SystemClock.elapsedRealtime()
            val request = concatenateByteArrays(
                concatenateByteArrays(
                    REQUEST_BEGINNING,
                    hostnameToByteArray(name)
                ), REQUEST_ENDING
            )

            // Tags this thread's socket traffic with its thread id so TrafficStats can attribute
            // the bytes to this test.
            TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            Log.d(TAG, "DNS resolving for: $name (DNS server: $dns)")

            var socket: DatagramSocket? = null
            try {
                generateDnsTransactionId(request)

                val outputPacket = DatagramPacket(
                    request, request.size,
                    InetAddress.getByName(dns), 53
                )
                val response = ByteArray(1024)
                val inputPacket = DatagramPacket(response, response.size)
                socket = DatagramSocket()
                socket.send(outputPacket)
                // The timeout is set before receive, so a missing reply throws after two seconds
                // and lands in the catch branch as a failure.
                socket.soTimeout = 2_000
                socket.receive(inputPacket)
                // The data is the whole 1024-byte buffer, so index checks work even on a short
                // reply; only the first two bytes are compared to the request id.
                val inputByteArray = inputPacket.data
                if (!equalTransactionId(request, inputByteArray)) {
                    throw IOException("Different transaction ids")
                }
                val requestTime = (SystemClock.elapsedRealtime() - timeStampStart).toInt()

                // Byte 7 is the low byte of the answer count, so any reply carrying answers counts
                // as success; for example, a service host queried through the reference DNS gives
                // 121 on success and 120 on failure.
                val category: Byte = if (inputByteArray[7].toInt() != 0) {
                    Log.d(
                        TAG,
                        "DNS success: " + testingPoint + " " + requestTime + " " + name + " " + type + " (DNS server: " + dns + ")"
                    )
                    when (testingPoint) {
                        TestType.DNS_TEST_OF_SERVICE_HOST -> if (isReferenceDNS) 121 else 125
                        TestType.DNS_TEST_OF_REFERENCE_HOST -> if (isReferenceDNS) 123 else 127
                        else -> 119
                    }
                } else {
                    Log.d(
                        TAG,
                        "DNS failed: " + testingPoint + " " + requestTime + " " + name + " " + type + " (DNS server: " + dns + ")"
                    )
                    when (testingPoint) {
                        TestType.DNS_TEST_OF_SERVICE_HOST -> if (isReferenceDNS) 120 else 124
                        TestType.DNS_TEST_OF_REFERENCE_HOST -> if (isReferenceDNS) 122 else 126
                        else -> 119
                    }
                }
                addDnsMeasurement(
                    category,
                    type,
                    requestTime,
                    dns,
                    name,
                    MeasurementTimeStats(1, requestTime)
                )
                onFinished.invoke()
            } catch (e: Exception) {
                Log.d(
                    TAG,
                    "DNS Resolve error: " + e.message
                )
                // Any exception, whether a timeout, an unknown server or a mismatched id, records
                // time 0 with a counter of one instead of timing stats.
                val category: Byte = if (isReferenceDNS) {
                    118
                } else {
                    119
                }
                addDnsMeasurement(
                    category,
                    type,
                    0,
                    dns,
                    name,
                    MeasurementCounterStats(1)
                )
                onFinished.invoke()
            } finally {
                socket?.close()
            }
        }
    }

    private fun addDnsMeasurement(
        category: Byte,
        type: TransportTestType,
        requestTime: Int,
        dnsName: String,
        hostToResolve: String,
        data: VigoTimeMeasurement.VigoMeasurementData
    ) {
        UiLogger.addRecord(
            "Measurement result (category: $category)",
            data.toString()
        )
        if (transportTestEventReceiver != null) {
            Log.d(TAG, "adding host to extensions: $hostToResolve")
            // The host name travels to the receiver as UTF-8 bytes; if that charset is
            // unsupported, an empty array is sent.
            val hostResolved = try {
                hostToResolve.toByteArray(charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                byteArrayOf()
            }

            transportTestEventReceiver?.addTransportMeasurement(
                type,
                category,
                dnsName,
                hostResolved,
                data
            )
        }
    }

    /**
     * Create hostname in byte array format
     *
     *
     * For example
     * 'www.google.com' => [3]www[6]google[3]com
     *
     * @param name hostname to convert
     * @return bytearray ready for sending to dns server
     */
    fun hostnameToByteArray(name: String): ByteArray {
        // Example: 'google.com..' splits into google, com and two empty parts; the last non-empty
        // part is at index 1, so the first two parts are kept. An empty name keeps nothing and
        // yields an empty array.
        val splitted = name.split("\\.".toRegex()).toMutableList()
        // removing all trailing empty parts, e.g. 'google.com..' => ['google', 'com']
        val lastIndex = splitted.indexOfLast { it.isNotEmpty() }
        val denormalized = splitted.take(lastIndex + 1)
        var ba = ByteArray(0)
        for (part in denormalized) {
            val len = byteArrayOf(part.length.toByte())
            val word = part.toByteArray()
            ba = concatenateByteArrays(ba, concatenateByteArrays(len, word))
        }
        return ba
    }

    /**
     * Generates and copies a new transaction id to the mainData array
     *
     * @param mainData the DNS query
     */
    private fun generateDnsTransactionId(mainData: ByteArray) {
        // Gives an id from 0 to 65535, which is written into bytes 0 and 1 of the query in place.
        val transactionId = (Math.random() * 65536).toInt()
        val transactionIdBytes = integerToTwoBytes(transactionId)
        System.arraycopy(transactionIdBytes, 0, mainData, 0, 2)
    }

    fun equalTransactionId(request: ByteArray, response: ByteArray): Boolean {
        return request[0] == response[0] && request[1] == response[1]
    }

    /**
     * Returns a new array of size a.size plus b.size; neither input is changed.
     */
    fun concatenateByteArrays(a: ByteArray, b: ByteArray): ByteArray {
        val aLen = a.size
        val bLen = b.size
        val c = ByteArray(aLen + bLen)
        System.arraycopy(a, 0, c, 0, aLen)
        System.arraycopy(b, 0, c, aLen, bLen)
        return c
    }
}
