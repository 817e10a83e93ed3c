/*
 * Copies the header state's description text to the clipboard as a plain-text clip with an empty
 * label.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState

internal suspend fun Clipboard.copyDescriptionToClipboard(state: AdvertHeaderBlockState) {
    val clipEntry = ClipEntry(
        ClipData.newPlainText(
            "",
            state.description.text,
        ),
    )
    // This is a suspending call, so it must run from a coroutine.
    setClipEntry(clipEntry)
}
