/*
 * Bridges the native transport-test types and their multiplatform counterparts. Config, connection
 * parameters and listeners are converted to the multiplatform form, and results and their stats
 * are converted back to native form. Every conversion passes values by position, so each argument
 * list relies on the target constructor's parameter order.
 */
package com.velvinex.transporttest.models

import com.velvinex.commontestlib.VigoTransportTestConfigMp
import com.velvinex.commontestlib.bandwidth.BandwidthTestListenerMp
import com.velvinex.commontestlib.bandwidth.BandwidthTesterMp
import com.velvinex.commontestlib.bandwidth.VigoBandwidthMeasurementStatsMp
import com.velvinex.transporttest.BandwidthTester
import com.velvinex.transporttest.resultlisteners.BandwidthTestListener

fun VigoTransportTestConfig.Bandwidth.toMultiplatform(): VigoTransportTestConfigMp.Bandwidth {
    // Arguments are positional, so reordering fields in either Bandwidth class would silently swap
    // values of the same type.
    return VigoTransportTestConfigMp.Bandwidth(
        active_app_timeout,
        inactive_app_timeout,
        start_delay,
        ul_max_bytes,
        start_timeout,
        start_threshold,
        stop_timeout,
        dl_reference_ip_tp,
        dl_reference_host_tp,
        ul_reference_ip_tp,
        ul_reference_host_tp,
        dl_service_ip_tp,
        dl_service_host_tp,
        ul_service_ip_tp,
        ul_service_host_tp,
        disabled_technologies
    )
}

/**
 * Copies the four chunk-size limits in min-then-max, upload-before-download order; the last
 * constructor argument is always 0 and is not taken from the receiver.
 */
fun BandwidthTester.BandwidthMeasureConnectionParams.toMultiplatform(): BandwidthTesterMp.BandwidthMeasureConnectionParamsMp =
    BandwidthTesterMp.BandwidthMeasureConnectionParamsMp(
        this.ulMinChunkBytes,
        this.dlMinChunkBytes,
        this.ulMaxChunkBytes,
        this.dlMaxChunkBytes,
        0)

/**
 * Returns an adapter that forwards each callback, with its arguments unchanged, to the receiving
 * native listener; the wrapper keeps no state of its own.
 */
fun BandwidthTestListener.toMultiplatform(): BandwidthTestListenerMp =
    object : BandwidthTestListenerMp {
        override fun onDownloadMeasureStarted() {
            this@toMultiplatform.onDownloadMeasureStarted()
        }

        override fun onUploadMeasureStarted(dlSpeedBitesSec: List<Long>) {
            this@toMultiplatform.onUploadMeasureStarted(dlSpeedBitesSec)
        }

        override fun onDownloadSpeedChanged(dlSpeedBitesSec: Long) {
            this@toMultiplatform.onDownloadSpeedChanged(dlSpeedBitesSec)
        }

        override fun onUploadSpeedChanged(ulSpeedBitesSec: Long) {
            this@toMultiplatform.onUploadSpeedChanged(ulSpeedBitesSec)
        }

        override fun onTestFinished(dlSpeedBitesSec: List<Long>, ulSpeedBitesSec: List<Long>) {
            this@toMultiplatform.onTestFinished(dlSpeedBitesSec, ulSpeedBitesSec)
        }
    }

/**
 * The stats go through toNative below, so the result holds a newly built native stats object.
 */
fun BandwidthTesterMp.BandwidthTestResultMp.toNative(): BandwidthTester.BandwidthTestResult =
    BandwidthTester.BandwidthTestResult(this.category, this.host, this.stats.toNative())

fun VigoBandwidthMeasurementStatsMp.toNative(): VigoBandwidthMeasurementStats =
    VigoBandwidthMeasurementStats(
        this.measurementCounter,
        this.measurementDownloadFailedCounter,
        this.measurementDownloadBytes,
        this.measurementDownloadTime,
        this.measurementUploadFailedCounter,
        this.measurementUploadBytes,
        this.measurementUploadTime,);
