package com.aldenex.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.R

/**
 * A Composable function that represents a placeholder to display
 * when a list is empty. It shows an icon, an optional title, and a description.
 *
 * @param modifier The modifier to be applied to the placeholder.
 * @param icon The resource ID of the icon to display.
 * @param title The title text to display; skipped when empty.
 * @param description The description text to display.
 */
@Composable
fun EmptyListPlaceholder(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_empty_list_placeholder,
    title: String = "",
    description: String = "",
) {
    // The 24dp bottom padding and the 24dp top spacer cancel out: the group is shifted up by 12dp
    // and pushed down by 12dp, so the visible content stays centred in the full height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The image is decorative; accessibility services skip it and the texts carry the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The title and its 8dp spacer are dropped together, so without a title the description
        // sits 12dp under the icon rather than 20dp.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    horizontal = 16.dp
                ),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h4.medium
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Always shown, even when empty.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2
        )
    }
}
