/*
 * Shows an already-built Yandex banner view in Compose by placing it inside a FrameLayout host of
 * fixed height. On each update pass the banner is moved into the host, so one view instance can
 * follow the composable even when its host changes.
 */
package tj.somon.somontj.ui.advertdetailredesign.ads

import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mobile.ads.banner.BannerAdView

@Composable
fun YandexBannerAd(
    view: BannerAdView?,
    modifier: Modifier = Modifier,
) {
    if (view == null) return
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Height is two thirds of the screen width, e.g. 360dp wide gives 240dp.
    val adHeight = (screenWidthDp * 2 / 3).dp
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(adHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            factory = { ctx ->
                Log.i("AdBanner", "factory (host FrameLayout)")
                FrameLayout(ctx)
            },
            modifier = Modifier.fillMaxWidth(),
            update = { host ->
                // Detach the banner from any other parent before attaching it to this host
                (view.parent as? ViewGroup)?.let { if (it != host) it.removeView(view) }
                if (view.parent == null) {
                    // The banner is added only when it has no parent, so repeated updates into the
                    // same host don't add it twice.
                    host.addView(view)
                }
            },
        )
    }
}
