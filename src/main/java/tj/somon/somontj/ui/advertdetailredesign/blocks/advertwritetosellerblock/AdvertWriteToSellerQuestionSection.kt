/*
 * Lays out the suggested questions as compact chips that wrap across rows, and each tap sends
 * OnAskSellerQuestionClick with that chip's own item. The public section walks the list in order
 * and gives each private chip only its text and a click lambda. An empty list renders an empty
 * row.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography

import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem

@Composable
fun AdvertWriteToSellerQuestionSection(
    suggestions: List<AdvertWriteToSellerSuggestionItem>,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // FlowRow moves a chip to the next row once the width runs out, and 8dp separates chips both
    // within a row and between rows.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        suggestions.forEach { item ->
            AskSellerQuestionChip(item.text) {
                // The whole item is passed rather than its text, so the handler receives the
                // suggestion exactly as the state holds it.
                onEvent(AdvertDetailRedesignEvent.OnAskSellerQuestionClick(item))
            }
        }
    }
}

@Composable
private fun AskSellerQuestionChip(text: String, onClick: () -> Unit) {
    // Clip comes first so the fill and the click ripple both follow the 16dp rounded shape, and
    // padding comes after clickable so the whole chip responds to taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.backgroundTertiary)
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A long question stays on one line and ends in an ellipsis instead of making the chip
        // taller.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
