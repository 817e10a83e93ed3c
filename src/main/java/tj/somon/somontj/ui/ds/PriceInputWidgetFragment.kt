/*
 * Builds a demo screen for trying the price input widget in a fragment, with a toggle that
 * switches the widget between whole-number and decimal keyboards. The keyboard type, price text
 * and currency live in remembered Compose state; the toggle and the widget's callbacks write to
 * it, and each write recomposes the screen with the new values. Tapping the currency opens a
 * single-selection bottom sheet, and its result becomes the new currency.
 */
package tj.somon.somontj.ui.ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.listitems.ListItemToggle
import com.syverix.storybook.modal.singleselect.SelectionItem
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.organisms.PriceInputWidget
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.ui.global.BaseFragment

class PriceInputWidgetFragment: BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The content is set on the new ComposeView before it is returned, so the screen composes
        // as soon as the fragment's view is attached.
        setContent {
            SyverixAppTheme {
                // remember keeps these values across recompositions only, so each newly created
                // view starts again from Decimal, "124000" and "TT$".
                var keyboardType by remember {
                    mutableStateOf(KeyboardType.Decimal)
                }
                var price by remember {
                    mutableStateOf("124000")
                }
                var currency by remember {
                    mutableStateOf("TT$")
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The checked state is derived from keyboardType rather than stored, so the
                    // toggle and the widget never disagree: on gives Number, off gives Decimal.
                    ListItemToggle(
                        title = "Целочисленный ввод",
                        checked = keyboardType == KeyboardType.Number,
                        onCheckedChange = {
                            keyboardType = if (it) {
                                KeyboardType.Number
                            } else {
                                KeyboardType.Decimal
                            }
                        }
                    )

                    // The same currency string is passed as both code and name, so both always
                    // show the value last picked in the sheet.
                    PriceInputWidget(
                        modifier = Modifier.padding(
                            horizontal = Dimens.size4x, vertical = Dimens.size2x
                        ),
                        value = price,
                        currencyCode = currency,
                        currencyName = currency,
                        keyboardType = keyboardType,
                        onValueChangeAction = {
                            price = it
                        },
                        onAttributeChangeAction = { _, _ -> },
                        onCurrencyChangeAction = { curr, modelTitle ->
                            SingleSelectionBottomSheetFragment.newInstance(
                                title = "Заголовок",
                                selection = SelectionItem(
                                    key = curr ?: "",
                                    label = modelTitle
                                ),
                                items = emptyList()
                            ).apply {
                                // Assigning the sheet's result to the state recomposes the widget
                                // with the chosen currency; the sheet is shown on
                                // childFragmentManager, so it belongs to this fragment.
                                onResultAction = { result ->
                                    currency = result
                                }
                            }.show(childFragmentManager)
                        }
                    )
                }

            }
        }
    }
}
