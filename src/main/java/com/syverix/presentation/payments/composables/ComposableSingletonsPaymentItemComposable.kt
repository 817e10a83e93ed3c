/*
 * Holds one shared composable lambda, run with a RowScope receiver, that shows the localized
 * cancel string as Greyscale800 text in the app's medium caption style.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.palette.Greyscale800
import com.syverix.typography.appTypography
import com.syverix.typography.Medium
import net.syverix.jacars.R

object ComposableSingletonsPaymentItemComposable {
    @JvmField
    val paymentItemContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Greyscale800,
            style = MaterialTheme.appTypography.caption.Medium
        )
    }
}
