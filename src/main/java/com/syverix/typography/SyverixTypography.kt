/*
 * Holds the app's eleven named text styles as one set marked immutable for Compose; Typography.kt
 * builds the one instance and maps it onto Material 3 roles.
 */
package com.syverix.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
class SyverixTypography(

    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,

    val body1: TextStyle,
    val body2: TextStyle,

    val caption: TextStyle,
    val captionL: TextStyle,
    val captionMd: TextStyle,
    val captionSm: TextStyle,
    val bodyDense: TextStyle,

)
