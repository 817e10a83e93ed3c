/*
 * Draws a short bar with rounded corners in the theme's secondary icon color, centered
 * horizontally at the top of a modal and padded above and below.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.palette.iconSecondary
import com.syverix.storybook.Dimens

@Composable
fun ModalTopArrow(
    modifier: Modifier = Modifier,
) {
    // The outer box fills the width so that contentAlignment can center the bar. The caller's
    // modifier comes first in the chain, ahead of the width and padding.
    Box(
        modifier
            .fillMaxWidth()
            .padding(top = Dimens.size3x, bottom = Dimens.size2x),
        contentAlignment = Alignment.Center
    ) {
        // The bar's width and height come from the shared Dimens scale, but its 2.dp corner radius
        // is fixed.
        Box(
            modifier = Modifier
                .width(Dimens.size9x)
                .height(Dimens.size1x)
                .background(
                    color = MaterialTheme.colorScheme.iconSecondary,
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }

}
