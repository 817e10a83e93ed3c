/*
 * Renders an advert's location card with title and address text, followed, when both coordinates
 * are nonzero, by a static map image drawn off-screen by a Mapbox Snapshotter. Each snapshot is
 * keyed by coordinates, zoom and style URI. A process-wide LRU cache is checked first, and only a
 * miss starts a capture in a LaunchedEffect, which then stores the bitmap for reuse. Until the
 * bitmap arrives a spinner with a label is shown. Approximate locations show no pin and get a
 * caption overlay instead, and the advert's radius picks the zoom level.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.Size
import com.mapbox.maps.SnapshotResultCallback
import com.mapbox.maps.Snapshotter
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.mapBoxStyle
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.ln
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState

/**
 * Shared by every instance of the composable. It uses LruCache's default size of one per entry, so
 * it holds at most 10 bitmaps whatever their byte size and evicts the least recently used one
 * first.
 */
private val snapshotCache = LruCache<String, Bitmap>(10)

@Composable
fun LocationAdvertBlock(
    state: LocationAdvertBlockState,
    onMapClick: () -> Unit,
) {
    // The click handler sits on the whole card, so it still fires when the map is hidden below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp),
            )
            .clickable { onMapClick() }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.medium,
        )
        Text(
            text = state.address,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // An exact 0.0 in either coordinate counts as missing, so the title, address and spacer
        // stay but no snapshot is requested.
        if (state.latitude == 0.0 || state.longitude == 0.0) {
            // No valid coordinates — hide the map block entirely.
            return@Column
        }

        // The 2.83 aspect ratio matches the snapshot's 1080 by 381.62546 size (1080 / 381.62546 ≈
        // 2.83), so Crop scaling trims almost nothing.
        StaticMapSnapshot(
            latitude = state.latitude,
            longitude = state.longitude,
            zoom = radiusToZoom(state.radius),
            approximate = state.isApproximate,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.83f)
                .clip(RoundedCornerShape(Dimens.size2x)),
        )
    }
}

@Composable
private fun StaticMapSnapshot(
    latitude: Double,
    longitude: Double,
    zoom: Double,
    approximate: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current.density
    val styleUri = MaterialTheme.colorScheme.mapBoxStyle(
        "mapbox://styles/mapbox/streets-v12",
    )

    // The style URI is part of the key because mapBoxStyle can vary with the colour scheme, and
    // each style's snapshot is cached separately.
    val cacheKey = "$latitude,$longitude,$zoom,$styleUri"

    // Keying remember on cacheKey re-reads the cache whenever location, zoom or style changes. A
    // cache hit is therefore shown on the first frame with no loading state.
    var cachedSnapshot by remember(cacheKey) {
        mutableStateOf(snapshotCache.get(cacheKey))
    }

    // Restarts on every key change and is cancelled when the composable leaves composition, which
    // destroys the snapshotter through invokeOnCancellation. A null result is not cached, so the
    // spinner stays, and a later composition with the same key tries again.
    LaunchedEffect(cacheKey) {
        if (cachedSnapshot != null) return@LaunchedEffect
        cachedSnapshot = captureMapSnapshot(
            context = context,
            latitude = latitude,
            longitude = longitude,
            zoom = zoom,
            styleUri = styleUri,
            density = density,
        )?.also { snapshotCache.put(cacheKey, it) }
    }

    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        val snapshot = cachedSnapshot
        if (snapshot != null) {
            Image(
                bitmap = snapshot.asImageBitmap(),
                contentDescription = stringResource(R.string.view_on_map),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Moving a 32dp icon up by 16dp puts its bottom edge on the centre of the box, which
            // is the camera centre of the snapshot.
            if (!approximate) {
                Icon(
                    painter = painterResource(R.drawable.ic_map_pin),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = (-16).dp)
                        .size(32.dp),
                    tint = Color.Unspecified,
                )
            }
        } else {
            MapPlaceholderLoading()
        }

        // Drawn after the image or spinner so it sits on top of either, whether or not the
        // snapshot has loaded.
        if (approximate) {
            ApproximateOverlay(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun MapPlaceholderLoading(modifier: Modifier = Modifier) {
    // Loading state that fills the map area until captureMapSnapshot returns.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            strokeWidth = 2.dp,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.view_on_map),
            color = MaterialTheme.colorScheme.textPrimaryLink,
            style = MaterialTheme.appTypography.body1.medium,
        )
    }
}

/**
 * Bridges the callback-based Snapshotter into a suspend call. It resumes with the callback's
 * bitmap, or with null when building or starting the snapshotter throws.
 */
private suspend fun captureMapSnapshot(
    context: Context,
    latitude: Double,
    longitude: Double,
    zoom: Double,
    styleUri: String,
    density: Float,
): Bitmap? = suspendCancellableCoroutine { cont ->
    try {
        // The map is requested at a fixed size with pixelRatio set to the screen density.
        val options = MapSnapshotOptions.Builder()
            .size(Size(1080f, 381.62546f))
            .pixelRatio(density)
            .build()
        val snapshotter = Snapshotter(context, options)
        snapshotter.setStyleUri(styleUri)
        snapshotter.setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(longitude, latitude))
                .zoom(zoom)
                .build(),
        )
        // Registered before start so that a cancellation during rendering still releases the
        // snapshotter. Errors during cleanup are only logged.
        cont.invokeOnCancellation {
            try { snapshotter.destroy() } catch (t: Throwable) { Timber.w(t, "Snapshotter cleanup on cancellation") }
        }
        // The isActive check stops a resume after cancellation. Destroy is posted to the main
        // looper instead of being called inside the snapshotter's own callback.
        snapshotter.start(
            null,
            SnapshotResultCallback { bitmap, _ ->
                if (cont.isActive) cont.resume(bitmap)
                // Release the snapshotter on the main thread once the result is delivered
                Handler(Looper.getMainLooper()).post {
                    try { snapshotter.destroy() } catch (t: Throwable) {
                        Timber.w(t, "Snapshotter destroy failed")
                    }
                }
            },
        )
    } catch (e: Throwable) {
        Timber.w(e, "Failed to create map snapshot")
        // The isActive guard keeps a failure from resuming a continuation that has already been
        // resumed or cancelled.
        if (cont.isActive) cont.resume(null)
    }
}

@Composable
private fun ApproximateOverlay(modifier: Modifier = Modifier) {
    // Caption with a semi-transparent background, so the map stays partly visible behind it.
    Text(
        text = stringResource(R.string.approximate_location),
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundPrimary.copy(alpha = 0.8f))
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
        color = MaterialTheme.colorScheme.textSecondary,
        style = MaterialTheme.appTypography.caption,
    )
}

/**
 * Each doubling of the radius lowers the zoom by one level from a base of 14. For example, radius
 * 4 gives 14 − 2 = 12 and radius 0.5 gives 15. Radius 1024 gives 4, which is clamped to 8, and
 * radius 0.01 gives about 20.6, which is clamped to 17. A null or non-positive radius returns 14
 * before the logarithm, which is undefined there.
 */
private fun radiusToZoom(radius: Float?): Double {
    if (radius == null || radius <= 0f) return 14.0
    val zoom = 14.0 - (ln(radius.toDouble()) / ln(2.0))
    return zoom.coerceIn(8.0, 17.0)
}
