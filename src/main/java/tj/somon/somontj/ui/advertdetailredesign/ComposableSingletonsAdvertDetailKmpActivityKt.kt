/*
 * Holds one composable lambda that draws a map preview for a coordinate pair and reports clicks
 * and snapshots back to the caller. The LatLng is remembered per latitude and longitude pair, so
 * it is rebuilt only when either value changes. The map fills the width at a 2.83 width-to-height
 * ratio with rounded corners; for example, a 360dp-wide map is about 127dp tall. The default
 * locale's language is read on each composition and passed to AdDetailMapView, along with
 * isMiniMap as isApproximate. Each snapshot bitmap is converted to an ImageBitmap before it
 * reaches onSnapshotReady.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.android.gms.maps.model.LatLng
import com.syverix.presentation.map.components.AdDetailMapView
import com.aldenex.Dimens
import java.util.Locale

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$AdvertDetailKmpActivityKt` {
    // Map preview; the rendered bitmap is handed back as an ImageBitmap snapshot.
    internal val mapContent:
        @Composable (
            Double,
            Double,
            Float,
            Boolean,
            () -> Unit,
            (ImageBitmap) -> Unit,
        ) -> Unit =
        { lat: Double,
            lng: Double,
            zoom: Float,
            isMiniMap: Boolean,
            onMapClick: () -> Unit,
            onSnapshotReady: (ImageBitmap) -> Unit,
            ->
            val latLng = remember(lat, lng) { LatLng(lat, lng) }
            val mapModifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.83f)
                    .clip(RoundedCornerShape(Dimens.size2x))
            val locale = Locale.getDefault().language
            AdDetailMapView(
                lng = latLng,
                markerZoom = zoom,
                isApproximate = isMiniMap,
                language = locale,
                modifier = mapModifier,
                onSnapshotReady = { bitmap -> onSnapshotReady(bitmap.asImageBitmap()) },
                onClick = { onMapClick() },
            )
        }
}
