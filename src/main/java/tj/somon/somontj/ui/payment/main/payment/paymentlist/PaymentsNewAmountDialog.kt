package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.aldenex.compose.DefaultInfoDialogView
import net.syverix.jacars.R

/**
 * Asked before a Google Play top-up: Google Play sells fixed amounts, so the amount is chosen
 * again on the billing screen. Dismissing the dialog counts as cancel.
 */
@Composable
fun PaymentsNewAmountDialog(
    onConfirmButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
) {
    Dialog(onDismissRequest = onCancelButtonClick) {
        DefaultInfoDialogView(
            title = stringResource(R.string.payments_new_amount_dialog_title),
            message = stringResource(R.string.payments_new_amount_dialog_message),
            positiveButtonText = R.string.next,
            onPositiveClick = onConfirmButtonClick,
            negativeButtonText = R.string.cancel,
            onNegativeClick = onCancelButtonClick,
        )
    }
}
