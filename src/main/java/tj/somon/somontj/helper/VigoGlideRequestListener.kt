/*
 * Reports the outcome of Glide image loads to the Vigo session as API measurements, timed from
 * when the listener was created. A failure records each root cause, either as a failed connection
 * or as an error with a duration. A success is recorded only for images fetched from the network.
 * Nothing is recorded when no session exists, and both callbacks return false so Glide continues
 * with its usual handling.
 */
package tj.somon.somontj.helper

import android.graphics.drawable.Drawable
import android.os.SystemClock

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syverix.core.network.VigoCategory

import tj.somon.somontj.utils.Networks

/**
 * Made with the request it listens to, so its durations count from the request's start.
 */
class VigoGlideRequestListener(
    private val vigoCategory: VigoCategory,
    private val imageUrl: String?,
    private val host: String?,
) : RequestListener<Drawable> {
    /**
     * Start time on the monotonic clock. Both durations are the milliseconds elapsed since this
     * point.
     */
    private val time: Long = SystemClock.elapsedRealtime()

    override fun onLoadFailed(
        ex: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Failures whose URL is null or empty are not reported.
        if (imageUrl.isNullOrEmpty().not()) {
            val session = VigoSessionProviderImpl.getSession()
            if (session != null) {
                val duration = (SystemClock.elapsedRealtime() - time).toInt()
                // A GlideException can hold several root causes, and each is recorded separately,
                // so one failed load may add several measurements.
                ex?.rootCauses?.forEach {
                    if (Networks.isConnectionException(it)) {
                        session.countFailedApiMeasurement(
                            vigoCategory.category,
                            host
                        )
                    } else session.addErrorApiMeasurement(
                        vigoCategory.category,
                        duration,
                        0,
                        host
                    )
                }
            }
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only REMOTE loads are measured. Memory, disk and local results return without recording.
        if (dataSource != DataSource.REMOTE) return false

        val session = VigoSessionProviderImpl.getSession()
        if (session != null) {
            val duration = (SystemClock.elapsedRealtime() - time).toInt()
            session.addSuccessApiMeasurement(
                vigoCategory.category,
                duration,
                0,
                0,
                host
            )
        }
        return false
    }
}
