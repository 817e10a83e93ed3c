/*
 * Renders selectable reason options as rounded chips that wrap onto new lines. ReasonChipsGroup
 * places one ReasonChip per option in a FlowRow, marks a chip selected when its id is in
 * selectedReasonIds, and passes taps up as that option's id. Neither function holds selection
 * state, so the caller must update selectedReasonIds after onReasonToggle for a chip's border to
 * change.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.advert.review.domain.model.ReasonOption
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary

/**
 * Stateless chip: its look depends only on selected, and onClick runs on every tap whatever the
 * current state.
 */
@Composable
fun ReasonChip(
    reason: ReasonOption,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundSecondary = MaterialTheme.colorScheme.backgroundSecondary
    val accentGraphite = MaterialTheme.colorScheme.accentGraphite
    val textPrimary = MaterialTheme.colorScheme.textPrimary

    // One shape is shared by the background, border and clip so the fill, outline and touch ripple
    // all follow the same 20dp corners.
    val shape = RoundedCornerShape(20.dp)

    // Clip is applied before clickable so the ripple stays inside the rounded corners, and padding
    // comes last so it lies within the tappable area.
    Box(
        modifier = modifier
            .background(
                color = backgroundSecondary,
                shape = shape
            )
            .then(
                if (selected) {
                    Modifier.border(
                        width = 1.dp,
                        color = accentGraphite,
                        shape = shape
                    )
                } else {
                    // The empty Modifier leaves the chain unchanged, so an unselected chip keeps
                    // the same fill with no outline.
                    Modifier
                }
            )
            .clip(shape)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = reason.label,
            color = textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
fun ReasonChipsGroup(
    reasons: List<ReasonOption>,
    selectedReasonIds: Set<String>,
    onReasonToggle: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Options that share an id are all shown selected together and send the same id when
        // tapped.
        reasons.forEach { reason ->
            ReasonChip(
                reason = reason,
                selected = reason.id in selectedReasonIds,
                onClick = { onReasonToggle(reason.id) }
            )
        }
    }
}
