/*
 * Closed set of badge payloads: either a text label or a vector icon.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.ui.graphics.vector.ImageVector

sealed interface BadgeContent {
    data class Text(val text: String) : BadgeContent
    data class Icon(val imageVector: ImageVector) : BadgeContent
}
