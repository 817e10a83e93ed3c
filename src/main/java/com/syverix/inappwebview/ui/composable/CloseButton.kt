/*
 * Draws a circular, transparent icon button that shows a close icon and passes each tap to the
 * caller's onClose callback.
 */
package com.syverix.inappwebview.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.transparent
import com.aldenex.Dimens

@Composable
fun CloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A corner size of 100 percent rounds the corners fully, so the square button is drawn as a
    // circle.
    val shape = RoundedCornerShape(100)

    // The order of the modifiers matters: padding comes first, so the end gap stays outside the
    // circle, and clip confines what is drawn after it to that shape.
    IconButton(
        onClick = onClose,
        modifier = modifier
            .padding(end = Dimens.size4x)
            .background(color = transparent, shape = shape)
            .size(Dimens.size8x)
            .clip(shape),
    ) {
        // contentDescription is null, so this button has no spoken label of its own.
        Icon(
            modifier = Modifier,
            imageVector = ArrowsAndActions24.icClose,
            contentDescription = null,
        )
    }
}
