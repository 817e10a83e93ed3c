/*
 * Resolves an optional drawable name to a resource id at runtime and passes it, with the label and
 * helper text, into a Material 3 OutlinedTextField built on the state-based text input API.
 */
package com.syverix.storybook.components.textfields

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.syverix.palette.iconSecondary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.appOutlinedTextFieldColors
import com.syverix.typography.appTypography

/**
 * An outlined field that edits [textFieldState] directly, with a floating [label], an optional
 * helper [description] below it and an optional leading icon looked up by drawable name; a name
 * that matches no drawable shows no icon.
 */
@SuppressLint("DiscouragedApi")
@Composable
fun TextField(
    textFieldState: TextFieldState,
    label: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    leadingIconDrawableResName: String? = null,
) {
    val context = LocalContext.current
    // getIdentifier looks a resource up by name, which lint discourages and which the suppression
    // above allows, so the result is remembered and recomputed only when the name changes. It
    // returns 0 for an unknown name, and takeIf turns that into null, so no icon is shown.
    val iconRes = remember(leadingIconDrawableResName) {
        leadingIconDrawableResName
            ?.let { context.resources.getIdentifier(it, "drawable", context.packageName) }
            ?.takeIf { it != 0 }
    }
    // fillMaxWidth comes before padding, so the field spans the full width minus size4x on each
    // side. The slots below get a lambda only when there is something to show, and a null slot
    // lets OutlinedTextField leave out the icon and helper areas entirely.
    OutlinedTextField(
        state = textFieldState,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x),
        textStyle = MaterialTheme.appTypography.body1,
        label = { Text(label) },
        leadingIcon = iconRes?.let {
            {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.iconSecondary,
                )
            }
        },
        supportingText = description?.let {
            {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.caption,
                )
            }
        },
        colors = appOutlinedTextFieldColors(),
    )
}
