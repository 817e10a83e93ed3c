/*
 * Draws a sheet header row with the title at the start. When both reset text and a reset callback
 * are given, an undo icon-and-text button appears at the end. SpaceBetween pushes the two apart
 * across the full width, and the row height and side padding come from Dimens. resetEnabled both
 * enables the button and chooses one tint that the icon and the label share.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icUndo16
import com.syverix.palette.accentGraphite
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun BottomSheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    btnResetText: String? = null,
    resetEnabled: Boolean = true,
    onReset: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.size11x)
            .padding(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )

        // Both values must be non-null; if either is missing, no button is drawn and the title
        // sits alone. The null checks also smart-cast onReset so it can be passed as the non-null
        // onClick.
        if (btnResetText != null && onReset != null) {
            // The icon and text take this color explicitly, so the disabled look comes from
            // textTertiary and not from the button's own disabled content color.
            val resetColor = if (resetEnabled) {
                MaterialTheme.colorScheme.accentGraphite
            } else {
                MaterialTheme.colorScheme.textTertiary
            }
            TextButton(
                onClick = onReset,
                enabled = resetEnabled
            ) {
                // The icon has no content description; the label text next to it carries the
                // meaning.
                Icon(
                    imageVector = ArrowsAndActions16.icUndo16,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = resetColor,
                )
                // Leaves a 4 dp gap between the 16 dp icon and the label.
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = btnResetText,
                    color = resetColor,
                    style = MaterialTheme.appTypography.body1
                )
            }
        }
    }
}
