/*
 * Sends one HTTP POST whose body is a set number of random bytes, written in randomly sized
 * chunks. The body's writeTo loop shares leftBytes, uploadedBytes and the buffer with the
 * enclosing function, and calls onBytesUploaded after each chunk so progress is seen while the
 * upload runs. Any exception from building, sending or writing is logged and gives false;
 * otherwise the function returns true once a response arrives.
 */
package bandwidth.multithread

import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.TimeUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlin.random.Random

suspend fun uploadRequest(
    requestId: Int,
    threadId: Int,
    httpClient: HttpClient,
    url: String,
    bytesAmount: Int,
    minChunkSizeBytes: Int,
    maxChunkSizeBytes: Int,
    onBytesUploaded: (Int) -> Unit
): Boolean {
    // Counts down to zero to end the write loop; with bytesAmount zero or less, no chunk is
    // written and the body is empty.
    var leftBytes = bytesAmount
    var uploadedBytes = 0
    // Sized to the largest chunk; each pass writes one chunk and reports its progress.
    val buf = ByteArray(maxChunkSizeBytes)
    var writeStartTimeMills = 0L
    try {
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(url)
            headers {
                // An unparsable URL gives an empty Host header here instead of failing.
                val host = kotlin.runCatching {
                    Url(url).host
                }.getOrDefault("")
                append("Host", host)
                append("Connection", "Keep-Alive")
                append("Keep-Alive", "timeout=30")
            }

            setBody(object : OutgoingContent.WriteChannelContent() {
                override val contentType: ContentType = ContentType.Application.OctetStream

                override suspend fun writeTo(channel: ByteWriteChannel) {
                    while (leftBytes > 0) {
                        // The upper bound is exclusive, hence the +1, and minChunkSizeBytes must
                        // not exceed maxChunkSizeBytes. With min 1000, max 4000 and 2500 bytes
                        // left, a draw of 3200 is cut to 2500 and the loop ends.
                        val chunkSize = Random.nextInt(minChunkSizeBytes, maxChunkSizeBytes + 1)
                            .coerceAtMost(leftBytes)
                        Random.nextBytes(buf, 0, chunkSize)
                        val timeDelta: Long
                        writeStartTimeMills = TimeUtils.currentTimeMills
                        channel.writeFully(buf, 0, chunkSize)
                        leftBytes -= chunkSize
                        uploadedBytes += chunkSize
                        timeDelta = TimeUtils.currentTimeMills - writeStartTimeMills
                        // Passes only this chunk's size, so callers sum values to get a total.
                        onBytesUploaded(chunkSize)
                    }
                    // Closing the channel ends the body so the request can complete.
                    channel.flushAndClose()
                }
            })
        }

        val response = httpClient.post(request)

        val statusCode = response.status.value
    } catch (e: Throwable) {
        Log.d("error: ${e.message}")
        return false
    }
    return true
}
