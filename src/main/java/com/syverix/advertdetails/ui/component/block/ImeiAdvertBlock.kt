/*
 * Shows an IMEI verification card for an advert, only when the state marks the IMEI as verified.
 * ImeiAdvertBlock checks that flag and passes the title, features and expansion flag to
 * ImeiMainCard. ImeiMainCard draws a status header through StatusInnerCard, then label/value rows,
 * then either a bottom spacer or a clickable footer. Expansion is held by the caller: the card
 * never flips isExpanded itself. It reports the requested value through onShowMoreLess and only
 * redraws once the caller supplies state with the new flag.
 */
package com.syverix.advertdetails.ui.component.block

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
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiFeature
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.show_less
import com.syverix.advertdetails.ui.resources.view_full_technical_report
import com.syverix.icons.resources.Res as IconsRes
import com.syverix.icons.resources.ic_check_fill_32
import com.syverix.palette.backgroundDecorGreen600
import com.syverix.palette.backgroundDecorGreen700
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Nothing is drawn when imeiVerifiedStatus is false, because there is no else branch.
 */
@Composable
fun ImeiAdvertBlock(
    state: ImeiAdvertBlockState,
    onShowFullReport: () -> Unit,
    onShowMoreLess: (Boolean) -> Unit
) {
    if (state.imeiVerifiedStatus) {
        // ImeiMainCard returns Unit, so this return only ends the composable after drawing the
        // card.
        return ImeiMainCard(
            title = state.title,
            features = state.features,
            isExpanded = state.isExpanded,
            onShowFullReport = onShowFullReport,
            onShowMoreLess = onShowMoreLess
        )
    }
}

@Composable
private fun ImeiMainCard(
    title: String,
    features: List<ImeiFeature>,
    isExpanded: Boolean,
    onShowFullReport: () -> Unit,
    onShowMoreLess: (Boolean) -> Unit
) {
    // When collapsed, at most the first two features are shown. With five features, two rows
    // appear until isExpanded becomes true, and then all five appear.
    val displayFeatures = if (isExpanded) features else features.take(2)
    // This depends on the full list, not displayFeatures, so the footer stays visible after
    // expanding and lets the user collapse again.
    val hasMoreFeatures = features.size > 2

    // Padding comes before background, so the green fill is inset 16dp at the sides and 4dp at the
    // top and bottom, which acts as an outer margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(
                color = backgroundDecorGreen700,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusInnerCard(title = title)

        Spacer(Modifier.height(16.dp))

        Column(
            modifier = Modifier
        ) {
            // Rows are built from displayFeatures only. An empty list draws no rows and no
            // dividers.
            displayFeatures.forEachIndexed { index, feature ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = feature.label,
                        style = MaterialTheme.appTypography.body2,
                        color = greyscale0
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = feature.value,
                        style = MaterialTheme.appTypography.body2.bold,
                        color = greyscale0
                    )
                }
                // Dividers go only between rows. Two shown rows get one divider, and a single row
                // gets none.
                if (index != displayFeatures.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        thickness = 1.dp,
                        color = greyscale0.copy(alpha = 0.3f)
                    )
                }
            }
        }

        // With two or fewer features there is no footer, so this spacer gives the list the same
        // bottom gap that the header spacing gives at the top.
        if (features.size <= 2) {
            Spacer(Modifier.height(16.dp))
        }

        if (features.size > 2) {
            if (hasMoreFeatures) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    thickness = 1.dp,
                    color = greyscale0.copy(alpha = 0.3f)
                )

                // The label shows the next action. The collapsed state uses the full-report
                // string, but a click still only asks for the list to expand.
                val text = if (isExpanded) {
                    stringResource(Res.string.show_less)
                } else {
                    stringResource(Res.string.view_full_technical_report)
                }

                // Toggles between the collapsed and expanded feature list
                val onClick = {
                    if (isExpanded) {
                        // The caller must write the requested value back into state.isExpanded, or
                        // the label and rows stay unchanged.
                        onShowMoreLess(false)
                    } else {
                        onShowMoreLess(true)
                    }
                }

                // clickable comes before padding, so the tap area also covers the 16dp side
                // padding and the 12dp bottom padding.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    style = MaterialTheme.appTypography.body1.medium,
                    color = greyscale0
                )
            } else {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    thickness = 1.dp,
                    color = greyscale0.copy(alpha = 0.3f)
                )

                Text(
                    text = stringResource(Res.string.view_full_technical_report),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onShowFullReport() })
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    style = MaterialTheme.appTypography.body1.medium,
                    color = greyscale0
                )
            }
        }
    }
}

@Composable
private fun StatusInnerCard(
    title: String
) {
    // The first 4dp padding leaves a darker border of the outer card showing around this lighter
    // panel. The second padding keeps the text 12dp inside the panel.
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
        // weight(1f) gives the title all width not used by the icon, so a long title wraps instead
        // of pushing the icon off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.appTypography.body2.bold,
            color = greyscale0
        )
        // The 35dp size overrides the icon's intrinsic size.
        Icon(
            painter = painterResource(IconsRes.drawable.ic_check_fill_32),
            contentDescription = "Status",
            tint = greyscale0,
            modifier = Modifier.size(35.dp)
        )
    }
}
