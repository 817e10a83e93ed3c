/*
 * Shows a modal bottom sheet while a payment's pending status is being fetched, and only while the
 * caller also marks the sheet as visible. The header image and its description come from the first
 * selected leaf payment method. A title, a description, a spinner and a button follow. Dismissing
 * the sheet and pressing the button both call onHide, so hiding depends on the caller changing the
 * flags.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding
import tj.somon.somontj.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentBottomSheet(
    modifier: Modifier = Modifier,
    fetchingPendingStatus: Boolean,
    paymentBottomSheetVisible: Boolean,
    paymentMethodStates: List<PaymentMethodState?>,
    onHide: () -> Unit,
) {
    // The requester is remembered so that the same instance is attached to the Column and asked
    // for focus by the LaunchedEffect. A fresh instance on each recomposition would not be
    // attached when requestFocus runs.
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current

    // Both flags must be true. For example, visible = true with fetching = false gives no sheet,
    // and the sheet fades out as soon as fetching turns false.
    AnimatedVisibility(
        visible = paymentBottomSheetVisible && fetchingPendingStatus,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = modifier,
    ) {
        ModalBottomSheet(
            onDismissRequest = onHide,
        ) {
            // Move focus into the sheet and bring up the keyboard once it is shown
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
                // The controller can be null, for example when no keyboard controller is provided,
                // and then showing the keyboard is skipped.
                keyboard?.show()
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // Null entries and non-leaf states are dropped by filterIsInstance. An image id of
                // 0 is turned into null, so no Image is drawn for it.
                val image = paymentMethodStates.filterIsInstance<PaymentMethodState.Leaf>()
                    .firstOrNull { it.isSelected }?.currentImage?.takeIf { it != 0 }
                // This repeats the same search, so the text can be null even when an image is
                // found, or the reverse.
                val text = paymentMethodStates.filterIsInstance<PaymentMethodState.Leaf>()
                    .firstOrNull { it.isSelected }?.previousText

                if (image != null) {
                    Image(
                        modifier = Modifier.height(56.dp),
                        contentDescription = text ?: "",
                        painter = painterResource(id = image),
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    style = MaterialTheme.typography.headlineSmall,
                    color = LocalContentColor.current,
                    text = stringResource(R.string.payment_bottom_sheet_search_payment_text),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    style = MaterialTheme.typography.bodyMedium,
                    color = LocalContentColor.current,
                    text = stringResource(R.string.payment_bottom_sheet_payment_description),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                CircularProgressIndicator()

                Spacer(modifier = Modifier.height(6.dp))

                // Pressing the button closes nothing itself. It only reports through onHide, the
                // same callback as swiping the sheet away.
                OutlinedButton(onClick = onHide) {
                    Text(text = stringResource(R.string.button_txt_success))
                }

                // This padding reserves space for the navigation bar and the on-screen keyboard,
                // so the button is not covered when the keyboard shown above is up.
                Spacer(modifier = Modifier.navigationBarsWithImePadding())
            }
        }
    }
}
