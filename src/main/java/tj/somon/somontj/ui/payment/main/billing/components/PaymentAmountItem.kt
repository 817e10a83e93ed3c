/*
 * Renders one selectable payment amount as a full-width column holding a row with the formatted
 * price on the left and a radio button on the right. A tap anywhere in the column passes this item
 * to onClickAction, with no ripple shown. The radio button only reflects isSelected, so the caller
 * must update that flag after the callback for the selection to change.
 */
package tj.somon.somontj.ui.payment.main.billing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

@Composable
fun PaymentAmountItem(
    item: BillingProduct,
    isSelected: Boolean,
    onClickAction: (BillingProduct) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click modifier sits on the outer column, so the 16dp vertical padding is part of the tap
    // area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = (0.dp), vertical = (16.dp))
            .noRippleClickable { onClickAction(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the radio button to the far end, with padding of Dimens.size4x at
        // the start and Dimens.size6x at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.size4x,
                    top = 0.dp,
                    end = Dimens.size6x,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The price getter recalculates the amount on each recomposition, and the current
            // context is passed for formatting it.
            Text(
                item.price.convertToPriceConversation(LocalContext.current),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
            // No click handler is given here; the checked state comes only from isSelected.
            AppRadioButton(
                modifier = Modifier.size(24.dp),
                selected = isSelected,
            )
        }
    }
}
