/*
 * Copies the given price string unchanged to the clipboard as a plain-text clip with an empty
 * label.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

internal suspend fun Clipboard.copyPriceToClipboard(finalPrice: String) {
    val clipEntry = ClipEntry(
        ClipData.newPlainText(
            "",
            finalPrice,
        ),
    )
    setClipEntry(clipEntry)
}
