package com.velvinex.commontestlib.availability

import kotlinx.serialization.Serializable

/**
 * Complete availability result per host.
 *
 * @property host Ping host (host which check availability)
 * @property availability result of host availability (SUCCESS - if an `echo` packet reached destination, FAIL - if `echo` packets didn't reach destination, ERROR - if `error` occurs during ping)
 * @property rttList round trip time for each `echo` packet during ping in case host is available.
 * @property averageRtt average RTT for all `echo`packets in case host is available
 * @property jitter difference between two chronologically consecutive RTT packets.
 * @property packetLossRate gives insight of what % of `echo` packets didn't reach the host.
 */
@Serializable
data class HostAvailabilityResultMp(
    val host: String,
    val availability: HostAvailabilityMp,
    val rttList: List<Long>,
    private val averageRtt: Long, // expressed in milliseconds
    private val jitter: Long, // expressed in milliseconds
    private val packetLossRate: Double, // from 0.0 to 100.0
)
