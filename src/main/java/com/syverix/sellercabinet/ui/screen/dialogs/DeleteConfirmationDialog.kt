/*
 * Shows a modal confirmation before deleting one or more items. The title and subtitle are chosen
 * by the count: the singular texts when it is exactly one, otherwise the plural templates with the
 * count filled in. The result is a rounded card holding a warning icon, the two texts and two
 * full-width buttons. The dialog keeps no state of its own, so every user action goes back through
 * the callbacks and the caller decides when to stop showing it.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_delete_warning
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.dangerChili100
import com.syverix.palette.dangerChili600
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

/**
 * The modifier is applied to the card surface inside the dialog window, not to the window itself.
 */
@Composable
fun DeleteConfirmationDialog(
    count: Int,
    texts: DialogDeleteTexts,
    onCancelClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only a count of exactly 1 uses the singular text; 0 and negative counts also take the plural
    // branch. For example, count 3 turns a template "Delete {n} items?" into "Delete 3 items?",
    // and every "{n}" in the template is replaced.
    val title = if (count == 1) {
        texts.title
    } else {
        texts.titlePlural.replace("{n}", count.toString())
    }

    // This uses the same rule as the title, so the title and subtitle always agree in number.
    val subtitle = if (count == 1) {
        texts.subtitle
    } else {
        texts.subtitlePlural.replace("{n}", count.toString())
    }

    // A back press or a tap outside the card calls onDismiss, not onCancelClick, so the caller can
    // handle these cases separately.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(32.dp),
            color = MaterialTheme.colorScheme.backgroundPrimary
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // The icon is decorative, so it has no content description and accessibility
                // services skip it.
                Image(
                    painter = painterResource(Res.drawable.ic_delete_warning),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp)
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.h3.bold
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body1
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Cancel is the emphasized first button, and delete is the less prominent second
                // one.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = texts.buttonCancel,
                    buttonSize = 48.dp,
                    onClick = onCancelClick
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The height parameter gives this button 48dp, the same as the cancel button's
                // buttonSize, even though the two components name the parameter differently.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = texts.buttonDelete,
                    height = 48.dp,
                    backgroundColor = dangerChili100,
                    contentColor = dangerChili600,
                    onClick = onDeleteClick
                )
            }
        }
    }
}
