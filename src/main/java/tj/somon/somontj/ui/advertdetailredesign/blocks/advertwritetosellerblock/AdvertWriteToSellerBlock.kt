/*
 * Draws the write-to-seller card: a full-width, rounded panel that stacks the title and subtitle
 * above the suggestion chips, 24dp apart. State comes in read-only, and every tap leaves only as
 * an AdvertDetailRedesignEvent through onEvent, so the caller decides what a tap on the card or on
 * a chip does.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary

import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerBlockState

@Composable
fun AdvertWriteToSellerBlock(
    state: AdvertWriteToSellerBlockState,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: the background sits outside clickable so the ripple draws over
    // the fill, and clickable sits outside padding so the 16dp inset is tappable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.backgroundPrimary,
                RoundedCornerShape(12.dp)
            )
            .clickable { onEvent(AdvertDetailRedesignEvent.OnAskSellerCardClick) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AdvertWriteToSellerTitleSection(state.title, state.subtitle)
        AdvertWriteToSellerQuestionSection(state.suggestions, onEvent)
    }
}
