/*
 * Renders the billing product picker from a UI state and sends each user action back through
 * setEvent, keeping no state of its own. A lazy list shows an error panel with retry, loading
 * placeholders, or one selectable row per product. A submit button drawn over the bottom of the
 * screen stays disabled until a product is selected, and pressing it emits OnInAppTypeClicked.
 */
package tj.somon.somontj.ui.payment.main.billing.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem
import net.syverix.jacars.R
import tj.somon.somontj.ui.payment.main.billing.BillingScreenEvent
import tj.somon.somontj.ui.payment.main.billing.BillingScreenState
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentTypeLoadingItem

@Composable
fun BillingScreen(state: BillingScreenState.UiState, setEvent: (BillingScreenEvent) -> Unit) {
    // The list and the button share this box, so the button is stacked over the lower part of the
    // list rather than placed after it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            // Branches are checked in order, so when isError and isRefreshing are both true only
            // the error panel is shown.
            when {
                state.isError -> {
                    item {
                        TemporaryProblem(
                            Modifier.align(Alignment.Center),
                            stringResource(R.string.common_error_title),
                            stringResource(R.string.common_error_description),
                            stringResource(R.string.common_error_btn),
                            { setEvent(BillingScreenEvent.OnRetryClickAction) }
                        )
                    }
                }

                state.isRefreshing -> {
                    // Placeholder rows while products are loading
                    items(5) {
                        PaymentTypeLoadingItem()
                    }
                }

                else -> {
                    val billingProducts = state.billingProducts
                    items(billingProducts) { product ->
                        val isSelected = product == state.selectedProduct
                        // A tap only sends SelectProduct, and the highlight changes only when a
                        // new state arrives.
                        PaymentAmountItem(
                            product,
                            isSelected,
                            onClickAction = { setEvent(BillingScreenEvent.SelectProduct(product)) }
                        )
                    }
                }
            }
        }
        // This depends only on the selection, not on isError or isRefreshing, so a kept selection
        // leaves the button active during errors or loading.
        val enabled = state.selectedProduct != null
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.size4x)
                .padding(bottom = Dimens.size8x),
            text = stringResource(R.string.replenishing_submit_button),
            enabled = enabled,
            onClick = { setEvent(BillingScreenEvent.OnInAppTypeClicked) }
        )
    }
}
