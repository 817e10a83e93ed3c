/*
 * Measures upload bandwidth by running five concurrent workers, each sending a series of upload
 * requests sized from one shared byte budget, while a speed reporter and a timeouts watcher run
 * beside them. Every worker adds sent bytes to one shared atomic counter, which both the reporter
 * and the watcher read. A select takes whichever ends first: all workers finishing, or the watcher
 * returning a timeout reason. Then every job is cancelled, and the elapsed time and byte total
 * become a success or fail result.
 */
package bandwidth.multithread

import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.TimeUtils
import com.velvinex.commontestlib.bandwidth.BandwidthMeasurementResult
import io.ktor.client.HttpClient
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.selects.select

/**
 * Suspends until a reason is chosen; startTimeout and stopTimeoutMills are passed to delay as
 * milliseconds, and onSpeedChanged receives bits per second.
 */
suspend fun ulMultithreadMeasure(
    httpClient: HttpClient,
    url: String,
    uploadFileSizeBytes: Int,
    startTimeout: Int,
    startThreshold: Int,
    stopTimeoutMills: Int,
    minChunkSizeBytes: Int,
    maxChunkSizeBytes: Int,
    onSpeedChanged: (Long) -> Unit
): BandwidthMeasurementResult {
    val allThreadsCount = 5

    val extendThreadsCount = 1

    // Parallelism equals the worker count, so all five workers can run at the same time.
    val ulThreadsScope = CoroutineScope(Dispatchers.Default.limitedParallelism(allThreadsCount))
    Log.d("MT UL: max buf size: $maxChunkSizeBytes")
    Log.d("MT UL: full size: $uploadFileSizeBytes")

    val internalStartSize: Long = 32768L
    val internalMaxSizeForNormalThread: Long = 1048576L

    val internalMaxSizeForExtendedThread: Long = 2097152L

    val allUploadedBytes = AtomicLong(0)
    val ulStartTime = TimeUtils.currentTimeMills

    // Shared budget that workers reserve from before each request; it may go below zero once
    // reservations overrun it.
    val leftBytesAtomic = AtomicLong(uploadFileSizeBytes.toLong())

    val threadsWithRequests = List(allThreadsCount) { ind ->
        val isExtended = ind < extendThreadsCount
        ulThreadsScope.async {
            var requestCounter = 0

            val results = mutableListOf<Boolean>()
            var uploadSize: Long = internalStartSize

            while (true) {
                // Bytes still left to send after reserving this request
                val leftBytes = leftBytesAtomic.addAndGet(-uploadSize)
                // Worked example: budget 50000, size 32768. The first reservation leaves 17232 and
                // sends 32768. The next reserves 32768, leaves -15536 and sends only 17232. Any
                // later reservation gives a size of zero or less and stops, so no more than the
                // budget is sent.
                val realUploadSize = minOf(leftBytes + uploadSize, uploadSize)
                if (realUploadSize <= 0L) break

                val requestStartTs = TimeUtils.currentTimeMills

                Log.d("Th/Rq: ${ind + 1}/${requestCounter + 1} start. Size: $realUploadSize")

                // Checked before and after each request, so a cancelled worker stops between
                // requests.
                ensureActive()

                val r = uploadRequest(
                    requestId = ++requestCounter, threadId = ind + 1,
                    httpClient = httpClient, url = url, bytesAmount = realUploadSize.toInt(),
                    minChunkSizeBytes, maxChunkSizeBytes
                ) {
                    // The callback adds bytes as they are reported, so the shared counter grows
                    // during a request and not only at its end.
                    allUploadedBytes.addAndGet(it.toLong())
                }

                results += r

                ensureActive()

                val requestDuration = TimeUtils.currentTimeMills - requestStartTs

                Log.d("Th/Rq: ${ind + 1}/$requestCounter end. Duration: $requestDuration")

                // This reservation took the last of the budget, so the worker ends without
                // resizing.
                if (leftBytes <= 0L) break

                // Adapts the next size to the last duration. For example, 32768 bytes sent in 300
                // ms become 65536. A 1048576-byte request that takes 1200 ms halves to 524288,
                // never below the start size.
                uploadSize = when {
                    requestDuration <= 500 -> {
                        minOf(
                            // Если успели быстро выгрузить, попробуем отправить в 2 раза больше данных
                            uploadSize * 2,
                            // Но не больше чем предельное значение для данного типа потока
                            if (isExtended) internalMaxSizeForExtendedThread else internalMaxSizeForNormalThread,
                            // Но не больше, чем осталось отправить данных
                            leftBytes
                        )
                    }
                    requestDuration >= 1000 -> {
                        maxOf(internalStartSize, uploadSize / 2)
                    }
                    else -> {
                        // Если в промежутке от 0.5 до 1 секунды, то оставляем предыдущий размер, но не более чем требуется для отправки
                        minOf(uploadSize, leftBytes)
                    }
                }
            }

            // A worker counts as successful if at least one of its requests returned true.
            results.any { it }
        }
    }

    return coroutineScope {
        // A caller cancelled during the select never reaches the cancel below, so this stops the
        // uploads then.
        coroutineContext.job.invokeOnCompletion { ulThreadsScope.cancel() }
        val waitForRequestsEnd: Deferred<Boolean> = async {
            threadsWithRequests.awaitAll().any { it }
        }

        val speedNotificationsJob: Deferred<Unit> = startSpeedReporter(allUploadedBytes, onSpeedChanged)

        val watcherJob: Deferred<TestFinishReason> = startTimeoutsWatcher(
            stopTimeoutMills, startTimeout, allUploadedBytes, startThreshold
        )

        // Workers finishing with no successful request gives RequestException; a watcher result
        // wins if it arrives first.
        val reason = select<TestFinishReason> {
            waitForRequestsEnd.onAwait {
                return@onAwait if (it) TestFinishReason.Success else TestFinishReason.RequestException
            }
            watcherJob.onAwait { it }
        }

        // The reporter and watcher are children of this coroutineScope and loop or wait on timers,
        // so they must be cancelled for the scope to return.
        ulThreadsScope.cancel()
        waitForRequestsEnd.cancel()
        speedNotificationsJob.cancel()
        watcherJob.cancel()

        // Elapsed time runs from before the workers were started until the reason was chosen.
        val ulTimeMills = (TimeUtils.currentTimeMills - ulStartTime).toInt()

        return@coroutineScope getTestResult(reason, allUploadedBytes, ulTimeMills)
    }
}

/**
 * Every 200 ms it computes bytes per second over the last interval and smooths it with an
 * exponential moving average, alpha 0.25. It then reports the largest of the last three smoothed
 * values, times 8. Example: 50000 bytes in 200 ms give 250000 B/s, and with a previous average of
 * 200000 the new average is 212500.
 */
private fun CoroutineScope.startSpeedReporter(
    allUploadedBytes: AtomicLong,
    onSpeedChanged: (Long) -> Unit
): Deferred<Unit> = async {
    val INTERVAL = 200L
    val HISTORY = 3

    val speedHistory = ArrayDeque<Long>(HISTORY)
    var lastBytes = allUploadedBytes.get()
    var lastTime = TimeUtils.currentTimeMills

    var lastSpeedD = 0.0
    val alpha = 0.25

    while (true) {
        ensureActive()
        delay(INTERVAL)
        val currTime = TimeUtils.currentTimeMills
        val currBytes = allUploadedBytes.get()

        val deltaBytes = currBytes - lastBytes
        val deltaTime = currTime - lastTime

        if (deltaTime > 0) {
            val currSpeedD = (deltaBytes / deltaTime.toDouble() * 1000)

            // Speeds below 1000 B/s are not reported
            if (currSpeedD >= 1000) {
                // The first accepted sample seeds the average directly.
                val speedD = if (lastSpeedD == 0.0) currSpeedD
                else lastSpeedD + alpha * (currSpeedD - lastSpeedD)

                speedHistory.addLast(speedD.toLong())
                if (speedHistory.size > HISTORY) speedHistory.removeFirst()

                speedHistory.maxOrNull()?.let {
                    val speedBps = it * 8
                    onSpeedChanged(speedBps)

                    val speedKBps = speedBps / 1000
                    Log.d("speed changed: ${speedKBps.formatWithDot()} kbit/s")
                    ensureActive()
                }

                lastSpeedD = speedD
            }
        }

        // Updated even when a sample is skipped, so the next interval is measured from this point.
        lastBytes = currBytes
        lastTime = currTime
    }
}

/**
 * Returns StartTimeoutException if the rate at startTimeout is below startThreshold. Otherwise it
 * keeps waiting and returns StopTimeoutException once stopTimeoutMills have passed.
 */
private fun CoroutineScope.startTimeoutsWatcher(
    stopTimeoutMills: Int,
    startTimeout: Int,
    allUploadedBytes: AtomicLong,
    startThreshold: Int
): Deferred<TestFinishReason> = async {
    coroutineScope {
        val stopTimeoutJob = async {
            delay(stopTimeoutMills.toLong())

            return@async TestFinishReason.StopTimeoutException
        }

        val startDelayJob = async<TestFinishReason?> {
            delay(startTimeout.toLong())

            // Bytes times 8 divided by milliseconds gives bits per millisecond. For example, 40000
            // bytes after 2000 ms give 160.
            val currentSpeedBps = (allUploadedBytes.get() * 8) / startTimeout
            return@async if (currentSpeedBps < startThreshold) {
                TestFinishReason.StartTimeoutException
            } else {
                null
            }
        }

        return@coroutineScope select<TestFinishReason> {
            stopTimeoutJob.onAwait { reason ->
                startDelayJob.cancel()

                return@onAwait reason
            }

            startDelayJob.onAwait { reason ->
                if (reason != null) {
                    stopTimeoutJob.cancel()
                    return@onAwait reason
                }

                // The start check passed, so the result now depends only on the stop timer.
                return@onAwait stopTimeoutJob.await()
            }
        }
    }
}

private fun Long.formatWithDot(): String {
    // Inserts a dot every three digits from the right by reversing, chunking and reversing back,
    // e.g. 1234567 becomes "1.234.567".
    return toString().reversed().chunked(3).joinToString(".").reversed()
}

private fun CoroutineScope.getTestResult(
    reason: TestFinishReason,
    allUploadedBytes: AtomicLong,
    ulTimeMills: Int
): BandwidthMeasurementResult = when (reason) {
    // Both a normal finish and the stop timeout count as success and use the bytes sent so far.
    TestFinishReason.Success, TestFinishReason.StopTimeoutException -> {
        val speedKbS = runCatching {
            (allUploadedBytes.get() / (ulTimeMills / 1000f)).toInt()
        }.getOrDefault(0)

        Log.d(
            """
            SUCCESS $reason
            ulTimeMills=$ulTimeMills
            uploadFileSizeBytes=${allUploadedBytes.get()}
            speedKbS=$speedKbS
        """.trimIndent()
        )

        val result = BandwidthMeasurementResult.Success(ulTimeMills, speedKbS, allUploadedBytes.get())

        result
    }

    // A slow start or workers that all failed give Fail, which carries no time or byte values.
    TestFinishReason.StartTimeoutException, TestFinishReason.RequestException -> {
        Log.d(
            """
            FAIL $reason
            ulTimeMills=$ulTimeMills
            uploadFileSizeBytes=${allUploadedBytes.get()}
            
        """.trimIndent()
        )
        BandwidthMeasurementResult.Fail
    }
}
