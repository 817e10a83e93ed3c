/*
 * Holds composable lambdas for the my-ads screen: a snackbar renderer taking SnackbarData, and two
 * lazy-list spacer items. Each lambda is stored once in a val, so every use passes the same
 * instance.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundInverted
import com.syverix.palette.textInverted
import com.syverix.storybook.Dimens

public object ComposableSingletonsMyAdsScreenKt {
    // Snackbar drawn with the inverted palette colors.
    internal val invertedSnackbar: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        Snackbar(
            data,
            containerColor = MaterialTheme.colorScheme.backgroundInverted,
            contentColor = MaterialTheme.colorScheme.textInverted,
            actionColor = MaterialTheme.colorScheme.textInverted,
            shape = RoundedCornerShape(Dimens.size1x),
        )
    }

    /**
     * The LazyItemScope receiver lets this serve as the content of a lazy list item, adding
     * Dimens.size2x of vertical space.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(Dimens.size2x),
        )
    }

    /**
     * Has the same body as spacerItem but is a distinct value.
     */
    internal val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(Dimens.size2x),
        )
    }
}
