/*
 * Sends notification requests with HttpURLConnection and keeps failed ones in a buffer to retry.
 * addEvent sends each new request on a single-thread scope. If send returns code -1 or throws, the
 * request goes into the buffer; otherwise, buffered items not already in flight are resent on a
 * three-thread scope. A buffered item is removed once a retry returns a code other than -1, or
 * purged when it is older than five minutes the next time something is buffered. The
 * isInProcessing flag keeps one item from being launched twice at the same time.
 */
package vigo.sdk.utils.sender

import com.velvinex.domain.Log
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import vigo.sdk.VigoResponse

internal class NotifySender {

    companion object {
        private const val LOG_TAG = "VigoNotifySender"
    }

    /**
     * Retries run on their own three threads, apart from the single thread for new events, so new
     * sends do not wait behind retries.
     */
    private val bufferExecutorThreadPool = Executors.newFixedThreadPool(3)
    private val bufferExecutor = CoroutineScope(bufferExecutorThreadPool.asCoroutineDispatcher())
    private val mainExecutorThreadPool = Executors.newSingleThreadExecutor()
    private val mainExecutor = CoroutineScope(mainExecutorThreadPool.asCoroutineDispatcher())

    private fun launchBufferExecutor() {
        if (buffer.isEmpty()) {
            return
        }
        // The filter copies the items in queue order (oldest first), and reversing that copy
        // launches the newest buffered items first.
        buffer
            .filter { !it.isInProcessing }
            .reversed()
            .forEach {
                Log.d(LOG_TAG, "Added to execute from buffer: ${it.request.url}")
                // The flag is set before launching, so a call to this method that overlaps this
                // one skips the item.
                it.isInProcessing = true
                bufferExecutor.launch {
                    Log.d(LOG_TAG, "Start execution from buffer: ${it.request.url}")
                    runCatching {
                        val resp = send(it.request)
                        // Only -1 keeps the item; any HTTP status, including an error status,
                        // counts as delivered.
                        if (resp.code != -1) {
                            buffer.remove(it)
                        }
                    }
                    // The flag is cleared after a failure too, so the next successful addEvent
                    // retries the item.
                    it.isInProcessing = false
                }
            }
    }

    fun addEvent(request: NotifyRequest) {
        Log.d(LOG_TAG, "New request added to sender: ${request.url}")
        mainExecutor.launch {
            runCatching {
                val resp = send(request)
                if (resp.code == -1) {
                    addEventToBuffer(request)
                } else {
                    // The buffer is retried only here, so it drains only after a new event gets
                    // through.
                    launchBufferExecutor()
                }
            }.onFailure {
                addEventToBuffer(request)
            }
        }
    }

    private fun addEventToBuffer(request: NotifyRequest) {
        // Expired items are purged only when something new is buffered.
        buffer.removeAll {
            val invalid = !it.isValid()
            if (invalid) {
                Log.d(LOG_TAG, "Removed from buffer: ${it.request.url}")
            }
            invalid
        }
        Log.d(LOG_TAG, "Added to buffer: ${request.url}")
        buffer.add(SenderBufferItem(request))
    }

    internal val buffer = ConcurrentLinkedQueue<SenderBufferItem>()

    /**
     * Failures while connecting or reading are logged, not thrown, and the response keeps whatever
     * code and body were set before the failure.
     */
    fun send(request: NotifyRequest): VigoResponse {
        val response = VigoResponse()
        // The byte array is used only to log the URL's size.
        val byteArray = request.url.encodeToByteArray()
        Log.d(
            LOG_TAG, "Send request for: ${request.url}" + "\n" +
                    "size: ${byteArray.size}"
        )
        var connection: HttpURLConnection? = null
        runCatching {
            connection = URL(request.url).openConnection() as HttpURLConnection
            connection?.connectTimeout = 30000 // 30 sec.
            connection?.readTimeout = 30000 // 30 sec.
            request.headers.forEach {
                connection?.setRequestProperty(it.key, it.value)
            }
            connection?.useCaches = false
            connection?.doInput = true
            // No request body is written, so the connection uses its default GET method.
            connection?.doOutput = false
            // inputStream throws for HTTP error statuses, so the code is set before the body is
            // read and an error status is kept as an answer.
            response.code = connection?.responseCode ?: -1
            val bs = BufferedInputStream(connection?.inputStream).use {
                it.readBytes()
            }
            response.body = bs
        }.onFailure {
            Log.d(LOG_TAG, "request error: ${it.message}", it)
        }
        // Disconnect runs in its own runCatching, after both success and failure, so an error here
        // cannot discard the response.
        runCatching {
            connection?.disconnect()
        }
        Log.d("Request resp code: ${response.code} for ${request.url}")
        return response
    }
}
