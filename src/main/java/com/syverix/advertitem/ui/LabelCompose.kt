/*
 * Renders a vertical stack of single-line caption labels, each drawn on a rounded background
 * tinted by that label's hex color. LabelListCompose hands each label's text and color to
 * LabelItemCompose in list order, and an empty list yields an empty Column.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.advertitem.domain.model.AdvertItemLabel
import com.syverix.palette.fromHex
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * Fallback tint used when a label has no color or its color string cannot be turned into a Color.
 */
private val defaultLabelColor = Color(0xFF4CAF50)

@Composable
fun LabelListCompose(labels: List<AdvertItemLabel>, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        labels.forEach { label ->
            LabelItemCompose(
                label.text,
                label.color,
            )
        }
    }
}

@Composable
fun LabelItemCompose(label: String, color: String? = null) {
    // Falls back to the default color when the hex value is missing or invalid
    val borderColor = if (color != null) {
        // Any exception thrown by Color.fromHex is caught here, so a malformed color string still
        // draws the label with defaultLabelColor instead of failing composition.
        try {
            Color.fromHex(color)
        } catch (e: Exception) {
            defaultLabelColor
        }
    } else {
        defaultLabelColor
    }
    // Modifier order matters here. The outer bottom padding sits outside the background and spaces
    // stacked labels apart. The inner padding sits inside it, so the tint extends size2x to each
    // side of the text and 2dp above and below it. With softWrap off and maxLines 1, long text is
    // cut to one line ending in an ellipsis.
    Text(
        text = label,
        color = greyscale0,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.appTypography.caption,
        modifier = Modifier
            .padding(bottom = Dimens.size1x)
            .defaultMinSize(minHeight = Dimens.size5x)
            .background(borderColor, RoundedCornerShape(Dimens.size1x))
            .padding(
                horizontal = Dimens.size2x,
                vertical = 2.dp,
            ),
    )
}
