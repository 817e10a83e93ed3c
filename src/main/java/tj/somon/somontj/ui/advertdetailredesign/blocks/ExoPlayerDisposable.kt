package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Releases the player, if any, when the effect leaves the composition.
 */
public class ExoPlayerDisposable(
    private val exoPlayer: ExoPlayer?,
) : DisposableEffectResult {
    override fun dispose() {
        // A null player makes this a no-op. Once released, the player cannot be used again.
        exoPlayer?.release()
    }
}
