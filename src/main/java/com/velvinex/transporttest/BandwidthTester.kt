/*
 * Holds the data types for bandwidth tests: a per-host result tagged with a category byte, and
 * mutable upload and download chunk-size limits that all default to zero.
 */
package com.velvinex.transporttest

import com.velvinex.transporttest.models.VigoBandwidthMeasurementStats

class BandwidthTester {

    data class BandwidthTestResult(
        val category: Byte,
        val host: String,
        val stats: VigoBandwidthMeasurementStats
    )

    data class BandwidthMeasureConnectionParams(
        var ulMinChunkBytes: Int = 0,
        var dlMinChunkBytes: Int = 0,
        var ulMaxChunkBytes: Int = 0,
        var dlMaxChunkBytes: Int = 0
    )

}
