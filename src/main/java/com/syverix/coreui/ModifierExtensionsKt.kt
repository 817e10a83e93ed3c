/*
 * Compose modifier for logo boxes that clips them to rounded corners and fills them either with a
 * colour parsed from a string or with a default colour under a faint 3% greyscale tint.
 */
@file:JvmName("ModifierExtensionsKt")

package com.syverix.coreui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.syverix.palette.greyscale900
import com.syverix.storybook.Dimens

fun Modifier.logoBackground(logoColor: String, defaultBackground: Color): Modifier = then(
    if (logoColor.isEmpty()) {
        // An empty string selects the default colour.
        Modifier
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(defaultBackground)
            .background(greyscale900.copy(alpha = 0.03f))

    } else {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        Modifier
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(Color(AndroidColor.parseColor(logoColor)))
    }
)
