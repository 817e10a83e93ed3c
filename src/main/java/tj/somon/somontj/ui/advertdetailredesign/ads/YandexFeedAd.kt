/*
 * Renders a Yandex feed ad as a single-column RecyclerView backed by a FeedAdAdapter for the given
 * ad.
 */
package tj.somon.somontj.ui.advertdetailredesign.ads

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdAdapter

@Composable
fun YandexFeedAd(
    ad: FeedAd?,
    modifier: Modifier = Modifier,
) {
    if (ad == null) return
    // Cached per ad so recompositions reuse one factory.
    val factory = remember(ad) {
        { ctx: Context ->
            RecyclerView(ctx).apply {
                layoutManager = GridLayoutManager(ctx, 1)
                adapter = FeedAdAdapter(ad)
                // Stops the list from taking part in outer nested scrolling.
                isNestedScrollingEnabled = false
            }
        }
    }
    // AndroidView calls its factory only once, so keying on the ad rebuilds the list when the ad
    // changes.
    key(ad) {
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = factory,
        )
    }
}
