/*
 * Draws a small rounded badge for a review's publish status. The label text comes from uiTexts,
 * and the colours and icon come from the status. PUBLISHED uses the good-decor background and text
 * colours with a double-check icon. SUBMITTED uses the tinted-info colours with a single check.
 * Nothing is emitted for UNKNOWN or when the chosen label is blank.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icCheck
import com.syverix.icons._24.arrowsandactions.icDoneAll
import com.syverix.palette.backgroundTintedInfo
import com.syverix.palette.decorGoodBg
import com.syverix.palette.decorGoodText
import com.syverix.palette.textOnTintedInfo
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.PublishStatus
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
internal fun PublishStatusBadge(
    status: PublishStatus,
    uiTexts: ProfileReviewsUiTexts,
    modifier: Modifier = Modifier,
) {
    // UNKNOWN returns from the composable here, before any colour lookup, so that status leaves no
    // empty space in the layout.
    val label = when (status) {
        PublishStatus.SUBMITTED -> uiTexts.statusSubmitted
        PublishStatus.PUBLISHED -> uiTexts.statusPublished
        PublishStatus.UNKNOWN -> return
    }

    // A blank string, including whitespace only, also hides the whole badge, so a missing
    // localized text never shows as an empty coloured pill.
    if (label.isBlank()) return

    // UNKNOWN has already returned, so the else branch here and in the next two whens only ever
    // handles SUBMITTED.
    val bg = when (status) {
        PublishStatus.PUBLISHED -> MaterialTheme.colorScheme.decorGoodBg
        else -> MaterialTheme.colorScheme.backgroundTintedInfo
    }
    // One colour serves as both the icon tint and the label colour, so both contrast with the same
    // background.
    val textColor = when (status) {
        PublishStatus.PUBLISHED -> MaterialTheme.colorScheme.decorGoodText
        else -> MaterialTheme.colorScheme.textOnTintedInfo
    }

    Row(
        modifier = modifier
            .background(bg, RoundedCornerShape(Dimens.size1x))
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, so the label is the only part read
        // by accessibility services.
        Icon(
            imageVector = when (status) {
                PublishStatus.PUBLISHED -> ArrowsAndActions24.icDoneAll
                else -> ArrowsAndActions24.icCheck
            },
            contentDescription = null,
            modifier = Modifier.size(Dimens.size3x),
            tint = textColor,
        )
        Text(
            text = label,
            color = textColor,
            style = MaterialTheme.appTypography.captionSm,
        )
    }
}
