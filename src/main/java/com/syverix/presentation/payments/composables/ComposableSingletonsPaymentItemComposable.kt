package com.syverix.presentation.payments.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.palette.getGreyscale800
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium
import net.syverix.jacars.R

object ComposableSingletonsPaymentItemComposable {
    /**
     * The RowScope receiver means this can only be called as a Row's content; it shows only the
     * cancel string as text.
     */
    @JvmField
    val paymentItemContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = getGreyscale800(),
            style = getMedium(getAppTypography(MaterialTheme).caption)
        )
    }
}
