/*
 * Renders bottom sheet content that explains each reliability level. A top arrow and heading come
 * first, followed by one block for each ReliabilityLevel entry, in the order the enum declares
 * them. Each block shows bold range text followed by the level's description, then a rounded pill
 * that holds the level label in that level's own colors. Every text and color comes from the enum
 * entry, so adding an entry adds a block with no change here.
 */
package com.syverix.home_evaluation.report.level_descriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.syverix.home_evaluation.report.presentation.ReliabilityLevel
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography
import net.syverix.jacars.R

@Composable
fun HomeEvaluationLevelDescriptionBottomSheetScreen(
    modifier: Modifier = Modifier
) {
    // The caller's modifier keeps any settings it already has and gains horizontal padding after
    // them, so the padding applies to the whole sheet.
    Column(
        modifier = modifier.padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ModalTopArrow()
        Spacer(Modifier.height(Dimens.size4x))
        Text(
            text = stringResource(R.string.widget_home_evaluation_reliability_level),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )
        Column {
            // A divider goes after every block except the last. With three entries, for example,
            // indices 0 and 1 get a divider and index 2 does not. If the enum had no entries, no
            // blocks would show.
            ReliabilityLevel.entries.forEachIndexed { index, levelDescription ->
                LevelDescriptionBlock(
                    showDivider = index != ReliabilityLevel.entries.lastIndex,
                    levelDescriptionInfo = levelDescription,
                )
            }
        }
        // This gives the last block, which has no divider, space at the bottom of the sheet.
        Spacer(Modifier.height(Dimens.size8x))
    }
}

@Composable
fun LevelDescriptionBlock(
    levelDescriptionInfo: ReliabilityLevel,
    showDivider: Boolean,
) {
    Column {
        // Both spans go into one Text with nothing between them, so the range runs straight into
        // the description. Any space or punctuation between them must come from the string
        // resources.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontWeight = FontWeight.Bold
                    )
                ) { append(stringResource(levelDescriptionInfo.levelRange)) }
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.textSecondary
                    )
                ) { append(stringResource(levelDescriptionInfo.levelDescription)) }
            },
            style = MaterialTheme.appTypography.body2,
        )
        Spacer(Modifier.height(Dimens.size2x))
        // Clip comes before background so the fill takes the rounded shape. Padding then widens
        // the pill around its label, and height fixes it at Dimens.size8x while the label sits
        // centered.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(34.dp))
                .background(levelDescriptionInfo.backgroundColor)
                .padding(horizontal = Dimens.size2x)
                .height(Dimens.size8x),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(levelDescriptionInfo.levelText),
                color = levelDescriptionInfo.textColor,
                style = MaterialTheme.appTypography.body2,
            )
        }
        // The divider's vertical padding adds equal space above and below, which separates one
        // level's pill from the next level's text.
        if(showDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.size4x),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.backgroundTertiary
            )
        }
    }
}
