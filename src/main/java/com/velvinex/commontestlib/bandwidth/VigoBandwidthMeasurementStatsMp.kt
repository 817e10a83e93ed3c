/*
 * Holds running totals for bandwidth measurements: a measurement count plus, separately for
 * download and upload, a failure count, total bytes and total time. Anyone can read the fields,
 * but they change only through add, which folds another instance's totals into this one. To
 * accumulate, a caller builds a delta instance and adds it. Equality, hashing and the text form
 * cover all seven fields.
 */
package com.velvinex.commontestlib.bandwidth

class VigoBandwidthMeasurementStatsMp(
    measurementCounter: Int = 0,
    measurementDownloadFailedCounter: Int = 0,
    measurementDownloadBytes: Long = 0,
    measurementDownloadTime: Int = 0,
    measurementUploadFailedCounter: Int = 0,
    measurementUploadBytes: Long = 0,
    measurementUploadTime: Int = 0
) {
    /**
     * Constructor parameters seed the totals; the private setters leave add as the only way to
     * change them after construction.
     */
    var measurementCounter: Int = measurementCounter
        private set
    var measurementDownloadFailedCounter: Int = measurementDownloadFailedCounter
        private set
    var measurementDownloadBytes: Long = measurementDownloadBytes
        private set
    var measurementDownloadTime: Int = measurementDownloadTime
        private set
    var measurementUploadFailedCounter: Int = measurementUploadFailedCounter
        private set
    var measurementUploadBytes: Long = measurementUploadBytes
        private set
    var measurementUploadTime: Int = measurementUploadTime
        private set

    /**
     * Adds each of the delta's seven fields to the matching field here and leaves the delta
     * unchanged. For example, counts of 2 and 3 give 5. Int fields wrap silently on overflow.
     */
    fun add(delta: VigoBandwidthMeasurementStatsMp) {
        measurementCounter += delta.measurementCounter
        measurementDownloadFailedCounter += delta.measurementDownloadFailedCounter
        measurementDownloadBytes += delta.measurementDownloadBytes
        measurementDownloadTime += delta.measurementDownloadTime
        measurementUploadFailedCounter += delta.measurementUploadFailedCounter
        measurementUploadBytes += delta.measurementUploadBytes
        measurementUploadTime += delta.measurementUploadTime
    }

    /**
     * Compares current values, so two instances that are equal now may differ after one of them
     * receives add.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VigoBandwidthMeasurementStatsMp) return false
        return measurementCounter == other.measurementCounter &&
            measurementDownloadFailedCounter == other.measurementDownloadFailedCounter &&
            measurementDownloadBytes == other.measurementDownloadBytes &&
            measurementDownloadTime == other.measurementDownloadTime &&
            measurementUploadFailedCounter == other.measurementUploadFailedCounter &&
            measurementUploadBytes == other.measurementUploadBytes &&
            measurementUploadTime == other.measurementUploadTime
    }

    /**
     * Because add changes the fields this hash depends on, an instance used as a hash key must not
     * be added to while it is stored.
     */
    override fun hashCode(): Int {
        var result = measurementCounter.hashCode()
        result = 31 * result + measurementDownloadFailedCounter.hashCode()
        result = 31 * result + measurementDownloadBytes.hashCode()
        result = 31 * result + measurementDownloadTime.hashCode()
        result = 31 * result + measurementUploadFailedCounter.hashCode()
        result = 31 * result + measurementUploadBytes.hashCode()
        result = 31 * result + measurementUploadTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "VigoBandwidthMeasurementStatsMp(measurementCounter=$measurementCounter" +
            ", measurementDownloadFailedCounter=$measurementDownloadFailedCounter" +
            ", measurementDownloadBytes=$measurementDownloadBytes" +
            ", measurementDownloadTime=$measurementDownloadTime" +
            ", measurementUploadFailedCounter=$measurementUploadFailedCounter" +
            ", measurementUploadBytes=$measurementUploadBytes" +
            ", measurementUploadTime=$measurementUploadTime)"
    }
}
