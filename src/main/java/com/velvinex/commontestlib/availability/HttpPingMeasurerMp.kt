/*
 * Each host is checked in turn by measureHost, which sends the HEAD requests one after another
 * through one shared client and then turns the recorded round trips and failure counts into a
 * single result per host.
 */
package com.velvinex.commontestlib.availability

import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.TimeUtils
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.request.head
import kotlin.math.abs
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.httpEngine

/**
 * Checks hosts over HTTP the way ping checks them over ICMP: a few HEAD requests per host, each
 * answer's round trip time recorded. Any answer means SUCCESS, only timeouts mean FAIL, and any
 * other error (unknown host, refused connection) means ERROR.
 */
class HttpPingMeasurerMp(private val attempts: Int = 3) {
    /**
     * HttpTimeout is installed so that measureHost can give each request its own timeout.
     */
    private val httpClient = HttpClient(httpEngine) {
        install(HttpTimeout)
    }

    /**
     * Hosts are measured one at a time, so the worst case takes hosts × attempts × timeout.
     */
    suspend fun measure(hosts: List<String>, timeoutMs: Int): List<HostAvailabilityResultMp> =
        hosts.map { host -> measureHost(host, timeoutMs.toLong()) }

    private suspend fun measureHost(host: String, timeoutMs: Long): HostAvailabilityResultMp {
        val rttList = mutableListOf<Long>()
        var timeouts = 0
        var errors = 0
        repeat(attempts) {
            val start = TimeUtils.currentTimeMills
            try {
                httpClient.head(host) { timeout { requestTimeoutMillis = timeoutMs } }
                rttList += TimeUtils.currentTimeMills - start
            } catch (e: TimeoutCancellationException) {
                // If the caller's coroutine was cancelled, ensureActive rethrows, so the
                // cancellation is not counted as a timeout.
                currentCoroutineContext().ensureActive()
                timeouts++
            } catch (e: Exception) {
                currentCoroutineContext().ensureActive()
                // Timeouts raised by the client arrive as other exception types, so they are
                // matched by class name.
                if (e::class.simpleName?.contains("Timeout") == true) timeouts++ else errors++
                Log.d("Http ping $host failed: $e")
            }
        }
        // Any answer outranks failures: one answer and two errors still give SUCCESS.
        val availability = when {
            rttList.isNotEmpty() -> HostAvailabilityMp.SUCCESS
            errors > 0 -> HostAvailabilityMp.ERROR
            else -> HostAvailabilityMp.FAIL
        }
        val average = if (rttList.isEmpty()) 0L else rttList.sum() / rttList.size
        // For round trips 100, 140 and 120 the differences are 40 and 20, so the jitter is 30.
        val jitter = if (rttList.size < 2) 0L else rttList.zipWithNext { a, b -> abs(b - a) }.average().toLong()
        // With 3 attempts and 2 answers, the loss rate is 33.3 percent.
        return HostAvailabilityResultMp(
            host = host,
            availability = availability,
            rttList = rttList,
            averageRtt = average,
            jitter = jitter,
            packetLossRate = (attempts - rttList.size) * 100.0 / attempts,
        )
    }
}
