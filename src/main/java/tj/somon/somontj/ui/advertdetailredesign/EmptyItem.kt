package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The empty cell that fills the last row of a two-column recommendation grid with an odd count.
 */
@Composable
internal fun EmptyItem() {
    Spacer(modifier = Modifier.fillMaxWidth())
}
