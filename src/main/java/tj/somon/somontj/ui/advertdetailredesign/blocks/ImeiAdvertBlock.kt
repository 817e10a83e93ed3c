/*
 * Draws an advert's IMEI verification card with Jetpack Compose. ImeiAdvertBlock checks the
 * state's verified flag and passes its title, features and expanded flag to ImeiMainCard.
 * ImeiMainCard stacks a StatusInnerCard header above label/value rows and, when there are more
 * than two features, a footer link. The card keeps no expansion state of its own: taps are
 * reported through onShowMoreLess, and the visible rows change only when the caller recomposes
 * with a new isExpanded.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundDecorGreen600
import com.syverix.palette.backgroundDecorGreen700
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiFeature

@Composable
fun ImeiAdvertBlock(
    state: ImeiAdvertBlockState,
    onShowFullReport: () -> Unit,
    onShowMoreLess: (Boolean) -> Unit,
) {
    // When the status is not verified, nothing is emitted, so the block takes no space in the
    // parent layout.
    if (state.imeiVerifiedStatus)
        ImeiMainCard(
            title = state.title,
            features = state.features,
            isExpanded = state.isExpanded,
            onShowFullReport = onShowFullReport,
            onShowMoreLess = onShowMoreLess,
        )
}

@Composable
private fun ImeiMainCard(
    title: String,
    features: List<ImeiFeature>,
    isExpanded: Boolean,
    onShowFullReport: () -> Unit,
    onShowMoreLess: (Boolean) -> Unit,
) {
    // Collapsed card shows only the first two features
    val visibleFeatures =
        if (isExpanded) features else features.take(2)
    // This is true exactly when the collapsed view hides at least one feature. For example, five
    // features show two rows and hide three.
    val showFullReportClickable = features.size > 2

    // Padding comes before background in the modifier chain, so the green fill is inset 16dp from
    // the sides and 4dp from the top and bottom, leaving a margin around the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(
                color = backgroundDecorGreen700,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header always shows, even when the features list is empty and no rows follow.
        StatusInnerCard(title)
        Spacer(Modifier.height(16.dp))

        Column(modifier = Modifier) {
            visibleFeatures.forEachIndexed { index, feature ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each row shows the label in regular weight and the value in bold, separated
                    // by 4dp.
                    Text(
                        feature.label,
                        color = greyscale0,
                        style = MaterialTheme.appTypography.body2
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        feature.value,
                        color = greyscale0,
                        style = MaterialTheme.appTypography.body2.bold,
                    )
                }
                // Dividers go only between rows. With three visible rows, lastIndex is 2, so
                // dividers follow indices 0 and 1, giving two dividers. A single row gets none.
                if (index != visibleFeatures.lastIndex) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = greyscale0.copy(alpha = 0.3f)
                    )
                }
            }
        }

        // With two or fewer features there is no footer text to supply the 12dp bottom padding, so
        // this spacer closes the card instead.
        if (features.size <= 2)
            Spacer(modifier = Modifier.height(16.dp))

        // The footer appears only when collapsing actually hides rows. With exactly two features,
        // take(2) already shows everything, so no link is drawn.
        if (features.size > 2) {
            if (showFullReportClickable) {
                HorizontalDivider(
                    thickness = 1.dp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = greyscale0.copy(alpha = 0.3f)
                )
                // The label reflects the current state: collapsed shows the report link, expanded
                // shows the collapse text.
                val showMoreLessText =
                    if (isExpanded) stringResource(R.string.show_less) else stringResource(R.string.view_full_technical_report)
                Text(
                    showMoreLessText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // While expanded, a tap only asks to collapse and does not call
                            // onShowFullReport.
                            if (isExpanded)
                                onShowMoreLess(false)
                            else {
                                // While collapsed, a tap asks to expand first and then fires
                                // onShowFullReport, so both callbacks run in that order on the
                                // same tap.
                                onShowMoreLess(true)
                                onShowFullReport()
                            }
                        }
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    color = greyscale0,
                    style = MaterialTheme.appTypography.body1.medium
                )
            } else {
                HorizontalDivider(
                    thickness = 1.dp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = greyscale0.copy(alpha = 0.3f)
                )
                Text(
                    stringResource(R.string.view_full_technical_report),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onShowFullReport() }
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    color = greyscale0,
                    style = MaterialTheme.appTypography.body1.medium
                )
            }
        }
    }
}

@Composable
private fun StatusInnerCard(title: String) {
    // The modifier order gives a 4dp gap outside the lighter green fill and 12dp of inner padding
    // around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .background(
                color = backgroundDecorGreen600,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the title take the width left after the icon. A long title wraps
        // instead of pushing the icon out of the row.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = greyscale0,
            style = MaterialTheme.appTypography.body2.bold,
        )
        // The check icon is drawn at a fixed 35dp and tinted to the same colour as the text. Its
        // contentDescription is what accessibility services read out.
        Icon(
            painter = painterResource(R.drawable.ic_check_fill_32),
            contentDescription = "Status",
            modifier = Modifier.size(35.dp),
            tint = greyscale0
        )
    }
}
