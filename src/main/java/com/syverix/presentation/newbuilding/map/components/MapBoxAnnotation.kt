/*
 * Draws a single-line, pill-shaped label for a map marker. The click callback receives the
 * caller's item of any type T. State picks the colours, and isDark takes precedence over
 * isSelected. The box clips to a rounded shape, fills and borders it, and animates its size when
 * the title's width changes.
 */
package com.syverix.presentation.newbuilding.map.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale200
import com.syverix.palette.greyscale600
import com.syverix.palette.greyscale800
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textWhiteApplied
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

/**
 * The width is capped at 120dp, so long titles are cut to one line with an ellipsis after the
 * horizontal padding.
 */
@Composable
public fun <T> MapBoxAnnotation(
  title: String,
  item: T,
  isDark: Boolean,
  isSelected: Boolean,
  onClick: (T) -> Unit,
  modifier: Modifier = Modifier
  ): Unit = run {
  // Background, border and text colours for the current state
  val (backgroundColor, borderColor, textColor) = when(true) {
    // This branch comes first, so a dark annotation ignores isSelected: isDark=true with
    // isSelected=true still gives greyscale800, greyscale600 and white text.
    isDark -> listOf(greyscale800, greyscale600, textWhiteApplied)
    // The border matches the background, so a selected light annotation shows no visible outline.
    isSelected -> listOf(greyscale200, greyscale200, textBlackApplied)
    else -> listOf(greyscale0, greyscale200, textBlackApplied)
  }
  // Clip runs before background and clickable, so both the fill and the click ripple stay inside
  // the rounded corners. The border reuses the same shape so its outline follows the clipped edge.
  Box(
    modifier = modifier.wrapContentWidth().widthIn(max = 120.dp).height(Dimens.size6x).clip(RoundedCornerShape(Dimens.size2x)).background(backgroundColor).border(Dimens.size1dp, borderColor, RoundedCornerShape(Dimens.size2x)).clickable(onClick = {
        onClick(item)
      }).animateContentSize(),
    contentAlignment = Alignment.Center) {
    // Vertical padding is zero because the fixed-height box already centres the text.
    Text(
      text = title,
      modifier = Modifier.padding(
          horizontal = Dimens.size2x,
          vertical = 0.dp,
        ),
      color = textColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.appTypography.caption.medium)
  }
}
