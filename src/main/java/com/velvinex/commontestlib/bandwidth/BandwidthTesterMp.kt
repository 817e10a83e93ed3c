/*
 * Runs a bandwidth test against configured download and upload hosts and returns statistics
 * gathered per host. measure first creates one result entry per distinct host, with a fresh stats
 * object, and keys it by host. It then waits the start delay and measures download on each
 * distinct host in turn, optionally waits again, and measures upload the same way. Each attempt
 * adds one stats record to its host's entry. The optional listener gets phase start calls, every
 * speed sample and the full speed histories, while non-cancellation errors are logged and counted
 * as failed attempts.
 */
package com.velvinex.commontestlib.bandwidth

import bandwidth.dlMeasure
import bandwidth.multithread.ulMultithreadMeasure
import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.VigoTransportTestConfigMp
import io.ktor.client.HttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import unnamed.httpEngine

class BandwidthTesterMp {
    /**
     * This one client serves every download and upload measurement run by this instance.
     */
    private val httpClient = HttpClient(httpEngine) {}

    /**
     * When measure gets null, default chunk sizes are used: 32 KiB to 2 MiB for download and 32
     * KiB to 200 KiB for upload.
     */
    data class BandwidthMeasureConnectionParamsMp(
        val ulMinChunkBytes: Int,
        val dlMinChunkBytes: Int,
        val ulMaxChunkBytes: Int,
        val dlMaxChunkBytes: Int,
        private val ulChunkedStreamingModeBytes: Int,
    )

    /**
     * The stats object is filled in place through add, once per measurement attempt on this host.
     */
    data class BandwidthTestResultMp(
        val category: Byte,   // 100 reference, 101 service
        val host: String,
        val stats: VigoBandwidthMeasurementStatsMp,
    )


    suspend fun measure(
        cfg: VigoTransportTestConfigMp.Bandwidth,
        addDelayBetweenMeasurements: Boolean = true,
        customData: BandwidthMeasureConnectionParamsMp? = null,
        listener: BandwidthTestListenerMp? = null,
    ): List<BandwidthTestResultMp> {
        /**
         * Each list joins the hostname targets and IP targets of one direction and category.
         */
        val dlServiceHosts = cfg.dl_service_host_tp + cfg.dl_service_ip_tp
        val dlReferenceHosts = cfg.dl_reference_host_tp + cfg.dl_reference_ip_tp
        val ulServiceHosts = cfg.ul_service_host_tp + cfg.ul_service_ip_tp
        val ulReferenceHosts = cfg.ul_reference_host_tp + cfg.ul_reference_ip_tp

        val stats =
            mutableMapOf<String, BandwidthTestResultMp>() //Map<Host, Stats>

        val allHosts = (dlServiceHosts + ulServiceHosts).distinct()
        allHosts.forEach { host ->
            val bandwidthMeasurementHostStat = BandwidthTestResultMp(
                category = 101.toByte(),
                host = host,
                stats = VigoBandwidthMeasurementStatsMp()
            )
            stats[host] = bandwidthMeasurementHostStat
        }

        /**
         * Reference entries are written after service entries, so a host that is in both groups
         * ends up in category 100 with a fresh stats object. For example, a host that is both a
         * service DL target and a reference UL target yields a single entry with category 100. The
         * map keeps insertion order, so the result lists service hosts first.
         */
        val allReferenceHosts = (dlReferenceHosts + ulReferenceHosts).distinct()
        allReferenceHosts.forEach { host ->
            val bandwidthMeasurementHostStat = BandwidthTestResultMp(
                category = 100.toByte(),
                host = host,
                stats = VigoBandwidthMeasurementStatsMp()
            )
            stats[host] = bandwidthMeasurementHostStat
        }
        /**
         * The start delay is always applied before the download phase, and the config value is
         * widened to Long for delay.
         */
        delay(cfg.start_delay.toLong())
        /**
         * This list collects speed samples from every download host in arrival order and is passed
         * to the listener twice.
         */
        val dlSpeedHistory = mutableListOf<Long>()
        listener?.onDownloadMeasureStarted()
        /**
         * distinct makes sure a host that is in both download lists is measured only once.
         */
        dlServiceHosts.plus(dlReferenceHosts).distinct().forEach { host ->
            try {
                val result = dlMeasure(
                    httpClient = httpClient,
                    url = host,
                    startTimeout = cfg.start_timeout,
                    startThreshold = cfg.start_threshold,
                    stopTimeoutMills = cfg.stop_timeout,
                    minChunkSizeBytes = customData?.dlMinChunkBytes ?: 32 * 1024,
                    maxChunkSizeBytes = customData?.dlMaxChunkBytes ?: 2 * 1024 * 1024,
                    onSpeedChanged = { speed ->
                        dlSpeedHistory.add(speed)
                        listener?.onDownloadSpeedChanged(speed)

                    }
                )

                // A Fail records one attempt and one failure with zero bytes and zero time, while
                // a Success records its transferred bytes and elapsed milliseconds.
                val stat = VigoBandwidthMeasurementStatsMp(
                    measurementCounter = 1,
                    measurementDownloadFailedCounter = if (result is BandwidthMeasurementResult.Fail) 1 else 0,
                    measurementDownloadBytes = (result as? BandwidthMeasurementResult.Success)?.transferedBytesCounter ?: 0L,
                    measurementDownloadTime = (result as? BandwidthMeasurementResult.Success)?.timeMills ?: 0,
                )
                // Every measured host was put into stats earlier, so this lookup finds its entry.
                stats[host]?.stats?.add(stat)

            } catch (e: Throwable) {
                // Cancellation is rethrown so that cancelling the coroutine ends the whole test
                // instead of being counted as a failed attempt.
                if (e is CancellationException) throw e
                Log.d("Bandwidth DL measure error: $e")
                stats[host]?.stats?.add(
                    VigoBandwidthMeasurementStatsMp(
                        measurementCounter = 1,
                        measurementDownloadFailedCounter = 1,
                    )
                )
            }
        }

        listener?.onUploadMeasureStarted(dlSpeedHistory)
        /**
         * This second delay is the only step that depends on the flag, and it separates the two
         * phases.
         */
        if (addDelayBetweenMeasurements) {
            delay(cfg.start_delay.toLong())
        }
        val ulSpeedHistory = mutableListOf<Long>()
        ulServiceHosts.plus(ulReferenceHosts).distinct().forEach { host ->
            try {
                // The upload body size comes from ul_max_bytes, and the other timing settings are
                // shared with download.
                val result = ulMultithreadMeasure(
                    httpClient = httpClient,
                    url = host,
                    uploadFileSizeBytes = cfg.ul_max_bytes,
                    startTimeout = cfg.start_timeout,
                    startThreshold = cfg.start_threshold,
                    stopTimeoutMills = cfg.stop_timeout,
                    minChunkSizeBytes = customData?.ulMinChunkBytes ?: 32 * 1024,
                    maxChunkSizeBytes = customData?.ulMaxChunkBytes ?: (200 * 1024),
                    onSpeedChanged = { speed ->
                        ulSpeedHistory.add(speed)
                        listener?.onUploadSpeedChanged(speed)
                    }
                )

                val stat = VigoBandwidthMeasurementStatsMp(
                    measurementCounter = 1,
                    measurementUploadFailedCounter = if (result is BandwidthMeasurementResult.Fail) 1 else 0,
                    measurementUploadBytes = (result as? BandwidthMeasurementResult.Success)?.transferedBytesCounter ?: 0L,
                    measurementUploadTime = (result as? BandwidthMeasurementResult.Success)?.timeMills ?: 0,
                )

                stats[host]?.stats?.add(stat)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Log.d("Bandwidth UL measure error: $e")
                stats[host]?.stats?.add(
                    VigoBandwidthMeasurementStatsMp(
                        measurementCounter = 1,
                        measurementUploadFailedCounter = 1,
                    )
                )
            }
        }

        listener?.onTestFinished(dlSpeedHistory, ulSpeedHistory)

        /**
         * The list has one entry per distinct host across all four lists, including hosts that had
         * no measurement in a given direction.
         */
        return stats.values.toList()
    }

    companion object
}
