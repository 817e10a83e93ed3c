/*
 * Renders the payment-method selection screen from a read-only UI state and sends every user
 * action back through the single setEvent callback instead of changing state itself. The state
 * picks what the body shows: while refreshing, placeholder rows; once loaded, the list of payment
 * types with the chosen one marked; on any error other than None, a centred error panel with
 * retry. A dialog for a new amount is drawn over everything when its flag is set. The submit
 * button in the bottom bar appears only when there is no error and no refresh in progress.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.compose.TemporaryProblem

import net.syverix.jacars.R

@Composable
fun PaymentsListScreen(
    state: PaymentsListState.UiState,
    setEvent: (PaymentsListEvent) -> Unit,
) {
    // The dialog sits outside the Scaffold, so it can show during loading or an error too; its
    // buttons only emit events, and it closes only when a new state clears
    // isNewAmountDialogVisible.
    if (state.isNewAmountDialogVisible) {
        PaymentsNewAmountDialog(
            onConfirmButtonClick = {
                setEvent(PaymentsListEvent.OnConfirmNewAmountDialog)
            },
            onCancelButtonClick = {
                setEvent(PaymentsListEvent.OnCancelNewAmountDialog)
            },
        )
    }

    Scaffold(
        bottomBar = {
            if (state.error == PaymentErrorType.None && !state.isRefreshing) {
                // The button stays disabled until selectedPaymentTypeId is non-null, so a submit
                // event is never sent with nothing selected.
                PrimaryButton(
                    text = stringResource(id = R.string.replenishing_submit_button),
                    isLoading = state.isButtonLoading,
                    enabled = state.selectedPaymentTypeId != null,
                    onClick = { setEvent(PaymentsListEvent.OnSubmitButtonClick) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                )
            }
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = padding.calculateStartPadding(LocalLayoutDirection.current),
                    end = padding.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = padding.calculateBottomPadding(),
                ),
        ) {
            // The outer Box uses only the start, end and bottom insets from the Scaffold, so the
            // content starts at the top edge.
            if (state.error == PaymentErrorType.None) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    LazyColumn {
                        if (state.isRefreshing) {
                            // Placeholder rows while the list is loading
                            items(count = 5) {
                                // The count is fixed at five, however many payment types the
                                // loaded list later holds.
                                PaymentTypeLoadingItem(
                                    modifier = Modifier,
                                )
                            }
                        } else {
                            // An item is marked selected only by id equality; for example, a
                            // selected id of null marks no row and keeps submit disabled.
                            items(state.paymentTypes) { paymentType ->
                                PaymentTypeItem(
                                    name = paymentType.paymentName,
                                    imageUrl = paymentType.logo,
                                    onClickItemAction = {
                                        setEvent(PaymentsListEvent.OnPaymentClickAction(paymentType))
                                    },
                                    isSelected = paymentType.id == state.selectedPaymentTypeId,
                                )
                            }
                        }
                    }
                }
            } else {
                // The retry event carries the current error value, so the handler learns which
                // failure it is retrying.
                TemporaryProblem(
                    title = stringResource(id = R.string.common_error_title),
                    description = stringResource(id = R.string.common_error_description),
                    buttonText = stringResource(id = R.string.common_error_btn),
                    onRetry = {
                        setEvent(PaymentsListEvent.OnRetryClickAction(state.error))
                    },
                    modifier = Modifier
                        .align(Alignment.Center),
                )
            }
        }
    }
}
