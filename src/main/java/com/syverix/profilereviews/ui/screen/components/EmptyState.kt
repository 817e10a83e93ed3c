/*
 * The layout is one Column whose children run top to bottom in call order: image, gap, title,
 * smaller gap, description and, when given, a wider gap and the button. The caller's modifier
 * sizes the Column. Arrangement.Center only moves the children when that modifier gives more
 * height than they need.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aldenex.Dimens
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.ui.resources.Res
import com.syverix.profilereviews.ui.resources.reviews_empty_illustration
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

/**
 * The illustration, a title and a description, centred; the button shows only when both cta and
 * onCtaClick are given.
 */
@Composable
fun EmptyState(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    cta: String? = null,
    onCtaClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the picture as decorative
        // and read only the texts.
        Image(
            painter = painterResource(Res.drawable.reviews_empty_illustration),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
        // size4x sits above the title and before the button, and size2x between title and
        // description. The title therefore sits closer to its description than to the picture.
        Spacer(modifier = Modifier.height(Dimens.size4x))
        // The Column only centres the text block. TextAlign.Center also centres each line when a
        // long title wraps.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Text(
            text = description,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
            textAlign = TextAlign.Center,
        )
        // Both values must be non-null. A label without a handler, or a handler without a label,
        // draws neither a button nor its gap. The check also smart-casts onCtaClick to non-null
        // for PrimaryButton.
        if (cta != null && onCtaClick != null) {
            // The spacer is inside the if, so no trailing gap is left when there is no button.
            Spacer(modifier = Modifier.height(Dimens.size4x))
            PrimaryButton(text = cta, onClick = onCtaClick)
        }
    }
}
