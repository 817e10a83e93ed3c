/*
 * Ties a nullable player to the host lifecycle: it pauses on stop and, on start, plays again only
 * when the caller's predicate returns true.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun ExoPlayer?.pauseOnAppBackground(
    shouldResume: () -> Boolean
) = with(rememberUpdatedState(shouldResume)) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on owner and player swaps the observer when either changes.
    DisposableEffect(lifecycleOwner, this@pauseOnAppBackground) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> this@pauseOnAppBackground?.pause()
                Lifecycle.Event.ON_START -> if (value()) this@pauseOnAppBackground?.play()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
