/*
 * Callbacks reporting speed-test progress: live download and upload speeds, phase starts, and the
 * final lists of download and upload speeds.
 */
package com.velvinex.commontestlib.bandwidth

interface BandwidthTestListenerMp {

    fun onDownloadSpeedChanged(dlSpeedBitesSec: Long)

    fun onDownloadMeasureStarted()

    fun onUploadSpeedChanged(ulSpeedBitesSec: Long)

    fun onUploadMeasureStarted(dlSpeedBitesSec: List<Long>)

    fun onTestFinished(dlSpeedBitesSec: List<Long>, ulSpeedBitesSec: List<Long>)
}
