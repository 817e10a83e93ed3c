/*
 * Measures download bandwidth for one URL. dlMeasure suspends the caller until one result is
 * produced. Inside one scope, three coroutines share the readBytesCounter total. A download job
 * streams the body and reports smoothed speeds. A start check fails the run if too little arrived
 * within startTimeout. A stop timer cancels the download after stopTimeoutMills and reports what
 * was read. Whichever resumes the continuation first decides the result; later resumes are
 * swallowed by runCatching.
 */
package bandwidth

import com.velvinex.commontestlib.IOCompat
import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.TimeUtils
import com.velvinex.commontestlib.bandwidth.BandwidthMeasurementResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.utils.io.exhausted
import io.ktor.utils.io.readRemaining
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.io.readByteArray

internal suspend fun dlMeasure(
    httpClient: HttpClient,
    url: String,
    startTimeout: Int,
    startThreshold: Int,
    stopTimeoutMills: Int,
    minChunkSizeBytes: Int,
    maxChunkSizeBytes: Int,
    onSpeedChanged: (Long) -> Unit,
): BandwidthMeasurementResult = suspendCoroutine { continuation ->
    CoroutineScope(Dispatchers.IOCompat).launch {
        // Total bytes of the whole download. The job writes it, and both timers read it when they
        // fire.
        var readBytesCounter = 0
        // Taken before the request is built, so every result's elapsed time includes connection
        // setup.
        val startTimeMills = TimeUtils.currentTimeMills
        Log.d("Bandwidth dl ($stopTimeoutMills) start for: $url minChunkSizeBytes $minChunkSizeBytes maxChunkSizeBytes $maxChunkSizeBytes ")
        val job = launch {
            try {
                // The array's contents are never used. Only its size sets how many bytes each read
                // pulls from the channel.
                var buffer: ByteArray = ByteArray(size = minChunkSizeBytes)
                var prevTimeMillis = TimeUtils.currentTimeMills
                var prevReadBytesCounter = 0L
                var prevBufferFilling = TimeUtils.currentTimeMills

                // Holds up to three recent smoothed speeds; their maximum is what gets reported.
                val prevSpeeds = ArrayDeque<Long>(3)
                // A value of 0.0 means no sample has been taken yet, so the first sample seeds the
                // average.
                var prevAverageSpeed: Double = 0.0

                val requestStartTimeMills = TimeUtils.currentTimeMills
                val requestBuilder = HttpRequestBuilder().apply {
                    url(url)
                    timeout {
                        // The request timeout equals the stop timer. When it fires first, the
                        // catch below still turns it into a success.
                        requestTimeoutMillis = stopTimeoutMills.toLong()
                    }
                    method = HttpMethod.Get
                }

                HttpStatement(requestBuilder, httpClient).execute { response ->
                    val channel = response.bodyAsChannel()
                    while (!channel.exhausted()) {
                        Log.d("Bandwidth dl READ: ${readBytesCounter}")
                        // Returns at most buffer.size bytes, and fewer near the end of the body.
                        val packet = channel.readRemaining(buffer.size.toLong())

                        val nextChunk = packet.readByteArray()
                        if (nextChunk.isNotEmpty()) {
                            val readByteCount = nextChunk.size
                            prevReadBytesCounter += readByteCount
                            readBytesCounter += readByteCount
                            // This is the time since the previous chunk ended. A fast chunk (200
                            // ms or less) doubles the next read size, up to the max. A slow chunk
                            // (500 ms or more) halves it, down to the min. For example, with a
                            // 16384 min, a chunk in 150 ms makes the next read 32768.
                            val bufferWritingTook = TimeUtils.currentTimeMills - prevBufferFilling
                            if (bufferWritingTook <= 200) {
                                if (buffer.size < maxChunkSizeBytes) {
                                    buffer = ByteArray(size = (buffer.size * 2))
                                }
                            }
                            if (bufferWritingTook >= 500) {
                                if (buffer.size > minChunkSizeBytes) {
                                    buffer = ByteArray(size = (buffer.size / 2))
                                }
                            }
                            val now = TimeUtils.currentTimeMills
                            prevBufferFilling = now

                            val elapsedTimeMills = now - prevTimeMillis
                            if (elapsedTimeMills > 200) {
                                // This is the speed of the current window in bytes per second. For
                                // example, 600000 bytes over 300 ms gives 2000000.
                                val currentSpeed = (prevReadBytesCounter.toDouble() / elapsedTimeMills) * 1000
                                if (currentSpeed >= 1000) { // skip samples below 1000 bytes/s
                                    val ema = prevAverageSpeed.takeIf { it != 0.0 } ?: currentSpeed
                                    // This is an exponential average with weight 0.25. For
                                    // example, a previous average of 2000000 and a current speed
                                    // of 3000000 give 2250000.
                                    val exponentialSmoothingAverage = ema + 0.25 * (currentSpeed - ema)
                                    prevAverageSpeed = exponentialSmoothingAverage

                                    prevSpeeds.addLast(exponentialSmoothingAverage.toLong())
                                    if (prevSpeeds.size > 3) {
                                        prevSpeeds.removeFirst()
                                    }
                                    prevSpeeds.maxOrNull()
                                        ?.let { speed ->
                                            onSpeedChanged(speed * 8)
                                            // The window resets only after a report. A skipped
                                            // slow sample keeps its bytes, and the next window is
                                            // longer.
                                            prevTimeMillis = TimeUtils.currentTimeMills
                                            prevReadBytesCounter = 0; }
                                }
                            }
                        }
                    }

                    // The body was fully read. The speed covers all bytes since the start time.
                    val success = getSuccessResult(startTimeMills = startTimeMills, readBytesCounter = readBytesCounter)
                    Log.d("Bandwidth dl result: $success")
                    // When the scope was already cancelled, another path has resumed or will
                    // resume, so this one stays silent.
                    if (isActive) {
                        kotlin.runCatching { continuation.resume(value = success) } // the continuation may already be resumed
                    }
                }
            } catch (e: Throwable) { // cancellation or request timeout
                Log.d("Bandwidth dl error 2" + e.toString())
                // The stop timer's cancel and the equal request timeout end a download that ran its time:
                // the bytes read so far are the result, as the stop timer gives.
                val result = if (e is CancellationException || e is HttpRequestTimeoutException) {
                    getSuccessResult(startTimeMills = startTimeMills, readBytesCounter = readBytesCounter)
                } else { BandwidthMeasurementResult.Fail }
                kotlin.runCatching { continuation.resume(value = result) } // the continuation may already be resumed
            }
        }
        // The stop timer yields a result only if the download is still running when it fires.
        // Otherwise the job has resumed on its own.
        val stopTimeout = async {
            Log.d("Bandwidth ul stopTimeout CHECK " + isActive)
            if (isActive) {
                delay(timeMillis = stopTimeoutMills.toLong())
                Log.d("Bandwidth ul stopTimeout CHECK ulTask = " + isActive)
                if (job.isActive) {
                    job.cancel()
                    Log.d("Bandwidth ul stopTimeout SUCCESS")
                    // This is computed right after the cancel, from the bytes counted up to that
                    // moment.
                    getSuccessResult(startTimeMills = startTimeMills, readBytesCounter = readBytesCounter)
                } else {
                    null
                }
            } else {
                null
            }
        }
        val minThresholdCheck = async {
            if (isActive) {
                delay(timeMillis = startTimeout.toLong())
            }

            // This is bits per millisecond, which equals kilobits per second. For example, 125000
            // bytes in 1000 ms gives 1000000 / 1000 = 1000, which is then compared with
            // startThreshold.
            if ((readBytesCounter * 8) / startTimeout < startThreshold) {
                BandwidthMeasurementResult.Fail
            } else { null }
        }

        // The threshold result is awaited first. The stop timer keeps running meanwhile, so the
        // start check is decided before the stop timer is read.
        val minThresholdResult = minThresholdCheck.await()

        if (minThresholdResult != null) {
            if (isActive) {
                kotlin.runCatching { continuation.resume(value = BandwidthMeasurementResult.Fail) } // the continuation may already be resumed
                // This cancels the whole scope, including the download job and the stop timer. The
                // await below then ends with cancellation instead of producing a second result.
                cancel()
            }
        }

        val stopTimeoutResult = stopTimeout.await()

        if (stopTimeoutResult != null) {
            if (isActive) {
                Log.d("Bandwidth dl safeResume")
                kotlin.runCatching { continuation.resume(value = stopTimeoutResult) } // the continuation may already be resumed
                cancel()
            }
        }
    }
}

/**
 * The speed is bytes divided by elapsed seconds. For example, 3000000 bytes in 1500 ms gives
 * 2000000 bytes per second. When the elapsed time is 0 ms, the byte count itself is used as the
 * speed.
 */
private fun getSuccessResult(startTimeMills: Long, readBytesCounter: Int): BandwidthMeasurementResult {
    val elapsedTimeMillis = (TimeUtils.currentTimeMills.minus(startTimeMills)).toInt()
    val speedBytesPerSec = if (elapsedTimeMillis == 0) {
        readBytesCounter
    } else {
        (readBytesCounter / (elapsedTimeMillis / 1000f))
    }.toInt()
    return BandwidthMeasurementResult.Success(elapsedTimeMillis, speedBytesPerSec, readBytesCounter.toLong())
}
