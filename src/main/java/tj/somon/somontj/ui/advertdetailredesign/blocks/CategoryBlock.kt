/*
 * Renders an advert's category as one rounded, tappable card that shows the category title above a
 * description. Tapping anywhere on the card hands the title string, not an id, to the caller's
 * callback.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState

/**
 * Holds no state of its own: all text comes from state, and a tap is only reported upward, so the
 * caller decides what it does.
 */
@Composable
fun CategoryBlock(
    state: CategoryState,
    onCategoryClick: (String) -> Unit
) {
    // Padding is applied after clickable, so the 16dp inset counts as part of the touch area
    // instead of shrinking it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { onCategoryClick(state.title) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take all the row width the card has.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.textPrimary
            )
            // Long descriptions are cut at two lines with an ellipsis, which keeps the card's
            // height bounded, while the title above has no line limit.
            Text(
                text = state.description,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
