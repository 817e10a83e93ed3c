/*
 * Renders a scrolling list of payment rows, each with equal spacing above and below and separated
 * by an inset divider. Every row gets the same onEvent callback, so actions inside a row are
 * passed up as PaymentsEvent values rather than handled here.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.palette.borderDefault
import com.syverix.presentation.payments.state.PaymentItemUIState
import com.syverix.presentation.payments.state.PaymentsEvent
import com.aldenex.Dimens

@Composable
internal fun PaymentsComposable(
    payments: List<PaymentItemUIState>,
    onEvent: (PaymentsEvent) -> Unit
){
    LazyColumn {
        itemsIndexed(payments){ index, payment ->
            Spacer(modifier = Modifier.height(Dimens.size3x))
            PaymentItemComposable(paymentItem = payment, onEvent = onEvent)
            Spacer(modifier = Modifier.height(Dimens.size3x))
            // No divider after the last item
            if(index < payments.lastIndex){
                // With three payments lastIndex is 2, so dividers follow only items 0 and 1. The
                // divider is inset more at the start than at the end.
                HorizontalDivider(
                    modifier = Modifier.padding(start = Dimens.size17x, end = Dimens.size4x),
                    thickness = Dimens.size1dp, color = MaterialTheme.colorScheme.borderDefault
                )
            }
        }
    }
}
