/*
 * Holds composable lambdas for a report screen's hint text and drag handle as object properties.
 * Each lambda is created once, when the object initializes, and the same instance is reused on
 * every recomposition. Colors and typography are read from MaterialTheme when composed, so they
 * follow whatever theme encloses the caller.
 */
package com.syverix.advertdetails.ui.screen.claim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.report_hint
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {
    /**
     * The string is resolved through stringResource on each composition, so it follows the current
     * locale.
     */
    internal val reportHint: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.report_hint),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )
    }

    /**
     * Padding comes before width and height, so the box occupies 66 by 22 dp while the filled pill
     * is 50 by 6 dp. RoundedCornerShape(50) means 50 percent corners, a 3 dp radius that rounds
     * both ends fully.
     */
    internal val handleBar: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(8.dp)
                .width(50.dp)
                .height(6.dp)
                .clip(RoundedCornerShape(50))
                .background(MaterialTheme.colorScheme.surfacePrimary),
        )
    }
}
