/*
 * Draws a fixed-height, multi-line text box for a review comment, plus a section that stacks a
 * title, an optional subtitle and that box. The text is hoisted: the caller owns value and gets
 * each accepted edit through onValueChange, and the only state kept here is whether the box has
 * focus. Focus changes reach the modifier chain and switch the border between the accent color and
 * transparent. CommentSection passes no maxLength, so text typed there is never capped.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.palette.accent
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

@Composable
fun CommentField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    maxLength: Int? = null
) {
    // The onFocusChanged callback in dynamicModifier writes this flag, and reading it in
    // borderColor makes a focus change recompose with the new border.
    var isFocused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(Dimens.size3x)

    val borderColor = if (isFocused) MaterialTheme.colorScheme.accent else Color.Transparent
    val backgroundColor = MaterialTheme.colorScheme.backgroundSecondary

    // The caller's modifier comes first and this chain is appended to it. Background and border
    // use the same shape, and the border is drawn after the background so it sits on top.
    val dynamicModifier = modifier
        .fillMaxWidth()
        .height(120.dp)
        .background(backgroundColor, shape)
        .border(1.dp, borderColor, shape)
        .onFocusChanged { isFocused = it.isFocused }

    // The container matches the background in every state and all indicator lines are transparent,
    // so the focus border is the only outline the box ever shows.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        disabledContainerColor = backgroundColor,
        cursorColor = MaterialTheme.colorScheme.textPrimary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    TextField(
        value = value,
        onValueChange = {
            // Input longer than maxLength is ignored
            if (maxLength == null || it.length <= maxLength) {
                // With maxLength 10 and a 10-character value, typing one more character gives
                // length 11, so the callback is skipped and the box keeps the old text. A paste
                // that would go past the limit is dropped whole, not cut down.
                onValueChange(it)
            }
        },
        modifier = dynamicModifier,
        enabled = true,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeholder, color = MaterialTheme.colorScheme.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        },
        maxLines = 5,
        singleLine = false,
        shape = shape,
        colors = colors
    )
}

@Composable
fun CommentSection(
    title: String,
    subtitle: String?,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary, style = MaterialTheme.appTypography.h4.bold
        )
        Spacer(Modifier.height(Dimens.size1x))
        // A null subtitle skips only this Text. Both spacers stay, so the gap above the field
        // becomes size1x plus size3x.
        subtitle?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2
            )
        }
        Spacer(Modifier.height(Dimens.size3x))
        // The section's modifier goes to the Column only, so the field gets its default modifier
        // and its own full width and 120dp height.
        CommentField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder
        )
    }
}
