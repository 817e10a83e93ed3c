/*
 * Releases the player when it leaves composition or when a different player instance replaces it.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.media3.exoplayer.ExoPlayer

@Composable
internal fun ExoPlayer?.ReleaseEffect() {
    DisposableEffect(this) { onDispose { this@ReleaseEffect?.release() } }
}
