package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.storybook.organisms.PriceAttributeKey

/**
 * Sealed, so an exhaustive when over these events must list every subclass, and adding an event
 * forces each such handler to deal with it. Most value events pair an item key with the new value:
 * a String for text, picker, radio and choice input, and a Boolean for toggles and checkboxes. As
 * data classes, two events with equal fields compare equal.
 */
sealed class PostAdBduiEvent {

    /**
     * Represents an action triggered when a certain item's text value is changed.
     * @property key the key identifying the item to be changed.
     * @property value the new text value for the specified item.
     */
    data class OnTextValueChangeAction(val key: String, val value: String) : PostAdBduiEvent()

    /**
     * Represents an action to be performed when a control is clicked.
     * @property control The BottomControl object associated with the click event.
     */
    data class ControlClick(val control: BottomControl) : PostAdBduiEvent()

    /**
     * Triggered when a value is selected in a picker.
     *
     * @property key The identifying key for the selection made.
     * @property value The selected value.
     */
    data class OnPickerValueChangeAction(val key: String, val value: String): PostAdBduiEvent()

    /**
     * Represents an action to be performed when the switch is checked or unchecked.
     * @property key The identifying key for the selection made.
     * @property value the new value for the specified item.
     */
    data class OnToggleValueChangeAction(val key: String, val value: Boolean) : PostAdBduiEvent()

    /**
     * Event for when a text area item is clicked.
     */
    data class OnTextAreaClickAction(val item: ItemTextArea) : PostAdBduiEvent()

    /**
     * Event triggered when the text value of an item in the TextArea is changing during user input.
     *
     * @property key A unique identifier for the item whose text value is changing
     * @property value The current value of the item's text content as the user types
     */
    data class TextAreaTextInputChanging(
        val key: String,
        val value: String
    ): PostAdBduiEvent()

    /**
     * Represents an event that occurs when a single choice is selected.
     *
     * @property value The value of the selected choice.
     */
    data class SingleChoiceSelected(val key: String, val value: String) : PostAdBduiEvent()

    /**
     * Represents an action that occurs when a radio button value changes.
     * @property key the key identifying the radio-button to be changed.
     * @property value the new value for the specified radio button.
     */
    data class OnRadioItemChangeAction(val key: String, val value: String) : PostAdBduiEvent()

    /**
     * Represents an event for changing the state of a checkbox.
     *
     * @property key The unique identifier or key associated with the checkbox.
     * @property value The new state value of the checkbox, where true represents checked state and false represents unchecked state.
     * */
    data class OnCheckBoxItemChangeAction(val key: String, val value: Boolean) : PostAdBduiEvent()


    /**
     * Represents the action to be taken when a specific item is clicked in the contact option item list.
     *
     * @property option The [ItemContactOption] object that was clicked.
     * @property subOptions The list of [Option] objects associated with the clicked item.
     */
    data class ContactOptionSubOptionSelection(
        val option: ItemContactOption,
        val subOptions: List<Option>
    ) : PostAdBduiEvent()

    /**
     * Represents the action of selecting a sub-option of a specified contact option.
     *
     * @property option the [ItemContactOption] from which a sub-option was selected.
     * @property value the selected sub-option.
     */
    data class SubOptionSelected(
        val option: ItemContactOption,
        val value: Option
    ) : PostAdBduiEvent()

    /**
     * Carries the whole contact option rather than its key, together with its new selected state,
     * so the handler gets the full option object that was changed.
     */
    data class ContactOptionChanged(val option: ItemContactOption, val isSelected: Boolean) : PostAdBduiEvent()

    /**
     * A data object because retrying needs no payload; there is one shared instance, and its
     * toString prints the event name.
     */
    data object OnRetryLoading : PostAdBduiEvent()

    /**
     * Also payload-free, so a single data object instance stands for every back click.
     */
    data object OnBackClick : PostAdBduiEvent()

    /**
     * Event fired when user clicks the currency selector.
     *
     * @param key      The item key.
     * @param currencyId Currently selected currency ID, or `null` if none.
     * @param dialogInfo Presentation metadata for the chooser dialog.
     */
    data class ShowCurrencyChooser(
        val key: String,
        val currencyId: String?,
        val dialogInfo: DialogInfo,
    ) : PostAdBduiEvent()

    /**
     * Event fired after the user selects a currency.
     *
     * @param key      The item key.
     * @param currencyId The ID of the newly selected currency.
     */
    data class CurrencyChanged(
        private val key: String,
        val currencyId: String,
    ) : PostAdBduiEvent()

    /**
     * Triggered when the user toggles one of the price-attribute switches.
     *
     * @property key Which switch was toggled.
     * @property isChecked The new state: `true` = checked, `false` = unchecked.
     */
    data class PriceAttributeChanged(val key: PriceAttributeKey, val isChecked: Boolean) : PostAdBduiEvent()

}
