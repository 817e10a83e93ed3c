/*
 * Shows a bottom sheet where the user enters a price, picks a currency and toggles price
 * attributes, then returns the result through a callback. newInstance stores a
 * PriceInputScreenInfo in the arguments. ScreenContent reads it back and seeds remembered Compose
 * state for the value, the currency pair, the attribute list and its widget form. The widget
 * callbacks then rewrite that state. The currency picker is a child single-selection sheet whose
 * result replaces the currency pair, and the button hands value, currency id and attributes to
 * onResultAction before dismissing.
 */
package com.syverix.postad.internal.flows.modal.price

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.postad.internal.flows.bdui.toSelectionItem
import com.syverix.postad.internal.toWidgetAttribute
import com.syverix.storybook.Dimens
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment
import com.syverix.storybook.common.InputType
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.organisms.PriceAttributeKey
import com.syverix.storybook.organisms.PriceInputWidget

internal class PriceInputBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Set by the caller after newInstance. It lives only on this instance and is not in the
     * arguments, so a recreated fragment starts with null and the button then only dismisses.
     */
    var onResultAction: ((value: String, currency: String, priceAttributes: List<PriceAttribute>) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // Uses the typed getParcelable overload on API 33 and up, and the older one below that.
        // Missing arguments or a missing entry throw, so the sheet must be built through
        // newInstance.
        val info = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(PriceInputScreenInfo::class.java.name, PriceInputScreenInfo::class.java)
                } else {
                    arguments?.getParcelable<PriceInputScreenInfo>(PriceInputScreenInfo::class.java.name)
                }
                ) ?: throw IllegalArgumentException("Required value was null.")
        // remember seeds each state once, so later recompositions keep the user's edits instead of
        // rereading the arguments.
        var currentAttributes by remember { mutableStateOf(info.dialogInfo.payload.priceAttributes) }
        var currentValue by remember { mutableStateOf(info.value.orEmpty()) }
        // Attributes for which toWidgetAttribute returns null are left out of the widget, but they
        // stay in currentAttributes and are returned.
        var pricePerAttribute by remember { mutableStateOf(currentAttributes.mapNotNull { it.toWidgetAttribute() }) }
        var isPriceInputEnabled by remember {
            // The price field starts enabled unless a free attribute exists and is checked.
            mutableStateOf(pricePerAttribute.firstOrNull { it.key.isFree() }?.value != true)
        }

        // Pairs the currency id with the label of the option whose id matches it. If no option
        // matches, the label is empty.
        var currencyInfo by remember {
            mutableStateOf(
                info.dialogInfo.currencyId to
                        info.dialogInfo.payload.options.find { it.id == info.dialogInfo.currencyId }?.label
                    .orEmpty()
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = Dimens.size4x)
        ) {
            ModalTopArrow()
            info.dialogInfo.let { dialog ->
                ModalScreenHeader(
                    title = dialog.title,
                    modifier = Modifier.padding(horizontal = Dimens.size4x),
                )
            }
            PriceInputWidget(
                modifier = Modifier,
                value = currentValue,
                currencyCode = currencyInfo.first,
                currencyName = currencyInfo.second,
                placeholder = info.placeholder,
                prefix = info.dialogInfo.payload.formatter?.prefix,
                onValueChangeAction = { value -> currentValue = value },
                keyboardType = InputType.getType(info.dialogInfo.payload.formatter?.keyboard)
                    .toKeyboardType(),
                isEnabled = isPriceInputEnabled,
                hasCurrency = true,
                attributes = pricePerAttribute,
                onCurrencyChangeAction = { currencyId, _ ->
                    showCurrencyChooser(currencyId, info.dialogInfo) { id, name ->
                        currencyInfo = id to name
                    }
                },
                onAttributeChangeAction = { key, value ->
                    buildNewList(currentAttributes, key, value).also { currentAttributes = it }.apply {
                        // The receiver here is the list with the toggled key already updated and
                        // stored, so the free check sees the new value.
                        val widgetAttributes = mapNotNull { it.toWidgetAttribute() }
                        val isPriceAttributeSet =
                            widgetAttributes.firstOrNull { it.key.isFree() }?.value == true
                        // A checked "free" attribute unchecks all other attributes and clears the price
                        if (isPriceAttributeSet) {
                            // Example: with A=true and Free toggled to true, this gives A=false
                            // and Free=true. The free attribute keeps its own value.
                            currentAttributes = currentAttributes.map { attr ->
                                val isFreeAttribute =
                                    PriceAttributeKey.getKey(attr.key).isFree()
                                attr.copy(value = if (isFreeAttribute) attr.value else false)
                            }
                        }
                        isPriceInputEnabled = !isPriceAttributeSet
                        if (isPriceAttributeSet) {
                            currentValue = ""
                            // While free is checked, the widget lists only free attributes, so the
                            // others cannot be rechecked until free is unchecked.
                            pricePerAttribute =
                                currentAttributes.mapNotNull { attr -> attr.toWidgetAttribute() }
                                    .filter { attr -> attr.key.isFree() }
                        } else {
                            // Unchecking free shows all attributes again, including any that were
                            // forced to false above.
                            pricePerAttribute = currentAttributes.mapNotNull { attr -> attr.toWidgetAttribute() }
                        }
                    }
                },
            )
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x),
                text = info.button,
            ) {
                // A null currency id is sent as an empty string. currentValue may be empty when
                // the free attribute cleared it.
                onResultAction?.invoke(currentValue, currencyInfo.first.orEmpty(), currentAttributes)
                dismiss()
            }
        }
    }

    /**
     * Returns a copy in which every attribute whose key string equals key.key takes the new value.
     * If no attribute matches, the copy holds the same values as the input.
     */
    private fun buildNewList(
        currentAttributes: List<PriceAttribute>,
        key: PriceAttributeKey,
        value: Boolean,
    ): List<PriceAttribute> {
        return currentAttributes.map { attr ->
            when (attr.key) {
                key.key -> attr.copy(value = value)
                else -> attr
            }
        }
    }

    /**
     * Opens the currency options in a child sheet with the current id preselected, or no selection
     * if no item has that key. The result is looked up by key, and the callback runs only if an
     * item matches.
     */
    private fun showCurrencyChooser(
        currencyId: String?,
        dialogInfo: DialogInfo,
        onCurrencyChangeAction: (id: String, name: String) -> Unit,
    ) {
        val items = dialogInfo.payload.options.map { option -> option.toSelectionItem() }
        SingleSelectionBottomSheetFragment.newInstance(
            title = dialogInfo.title,
            selection = items.find { it.key == currencyId },
            items = items
        ).apply {
            onResultAction = { key ->
                items.find { it.key == key }?.let { selected ->
                    onCurrencyChangeAction(key, selected.label)
                }
            }
        }.show(childFragmentManager)
    }

    companion object {

        /**
         * The arguments bundle is the only source ScreenContent reads its PriceInputScreenInfo
         * from.
         */
        fun newInstance(state: PriceInputScreenInfo) = PriceInputBottomSheetFragment().apply {
            arguments = state.toBundle()
        }
    }
}
