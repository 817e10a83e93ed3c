/*
 * Shows a credit call-to-action only when the state marks credit as available. It draws a
 * full-width button whose icon depends on the isZeelme flag, and an optional monthly-payment line
 * beneath it. All data is read from CreditButtonState. The composable keeps no state of its own
 * and passes a click up through onEvent as an OnCreditClick carrying the state's credit URL and
 * zeelme flag.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.CreditButtonState
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit
import com.syverix.icons.resources.ic_zeelme
import com.syverix.palette.textPrimary
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.zeelmeButtonBackground
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography

@Composable
fun CreditButtonBlock(
    state: CreditButtonState,
    enabled: Boolean,
    onEvent: (AdvertDetailEvent) -> Unit
) {
    // When isCreditAvailable is false nothing is emitted at all, so the block takes up no space in
    // its parent.
    if (state.isCreditAvailable) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same themed container color is used for both the zeelme and the credit variant;
            // only the icon differs between them.
            val AppBackground = MaterialTheme.colorScheme.zeelmeButtonBackground

            // The enabled flag comes straight from the caller, so whether the button can be
            // pressed is decided outside this block.
            PrimaryButton(
                text = state.title,
                drawableIcon = if (state.isZeelme) Res.drawable.ic_zeelme else Res.drawable.ic_credit,
                containerColor = AppBackground,
                contentColor = textWhiteApplied,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                onClick = {
                    onEvent(
                        AdvertDetailEvent.OnCreditClick(
                            creditLink = state.creditUrl,
                            isZeelme = state.isZeelme
                        )
                    )
                },
            )

            // The payment text needs both conditions: for example, with isZeelme true it stays
            // hidden even if monthlyPayment is set, and an empty string adds no row or padding.
            if (!state.isZeelme && state.monthlyPayment.isNotEmpty()) {
                Text(
                    text = state.monthlyPayment,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
