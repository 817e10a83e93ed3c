/*
 * Callbacks for a bandwidth test: download start, upload start with download speeds, live speed
 * updates, and the final speed lists.
 */
package com.velvinex.transporttest.resultlisteners

interface BandwidthTestListener {
    fun onDownloadMeasureStarted()
    fun onUploadMeasureStarted(dlSpeedBitesSec: List<Long>)
    fun onDownloadSpeedChanged(dlSpeedBitesSec: Long)
    fun onUploadSpeedChanged(ulSpeedBitesSec: Long)
    fun onTestFinished(dlSpeedBitesSec: List<Long>, ulSpeedBitesSec: List<Long>)
}
