/*
 * Drives one server-described step of the post-ad flow. It loads the step's form from the
 * repository when created, keeps the rendered blocks and bottom controls in a single UiState, and
 * turns each UI event into either a new copy of that state or a one-off Effect. Each value-change
 * handler rebuilds the item list with the edited item replaced and recomputes which bottom
 * controls are enabled through buildControls. It then stores the result in uiState and pushes it
 * with sendStateToUi. Moving to the next step goes through handleNextAction, which receives the
 * current items and reports field errors back into the state.
 */
package com.syverix.postad.internal.flows.bdui

import android.util.Log

import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.DisableOperator
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.R
import com.syverix.postad.internal.flows.handleNextAction
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdStep
import com.syverix.postad.internal.repositories.PostAdRepository
import com.syverix.storybook.organisms.PriceAttributeKey
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launch

/**
 * stepInfo may be null. In that case the form is requested with a null step and draftId, and
 * handleNextStep falls back to the values carried by the loaded form.
 */
class PostAdBduiViewModel(
    private val stepInfo: PostAdNextStepInfo?,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
) : BaseViewModel<PostAdBduiEvent, PostAdBduiState>() {

    /**
     * Lets the caller supply the nullable PostAdNextStepInfo when the view model is created.
     */
    interface Factory : BaseViewModelFactory<PostAdNextStepInfo?, PostAdBduiViewModel>

    /**
     * Holds the last form returned by getForm. It is null until the first load succeeds, and
     * handleNextStep reads it as a fallback for step and draftId.
     */
    private var step: PostAdStep? = null
    /**
     * Working copy of the screen state. Every handler reads it, copies it, reassigns it and then
     * sends it, so later events build on earlier ones only because the field is reassigned before
     * sending.
     */
    private var uiState: PostAdBduiState.UiState = PostAdBduiState.UiState()

    /**
     * Loading starts as soon as the view model is built, so the screen holds the empty default
     * state until the form arrives.
     */
    init {
        loadStep()
    }

    /**
     * Returns the field as it is at call time, not a fresh empty UiState.
     */
    override fun getDefaultScreenState(): PostAdBduiState = uiState

    /**
     * Sends each event to one handler. Value changes replace uiState, while dialog requests and
     * publish send an Effect instead of a new state.
     */
    override fun processUIEvent(event: PostAdBduiEvent) {
        when (event) {
            // Back only issues a navigation command; nothing in uiState is saved or cleared.
            PostAdBduiEvent.OnBackClick -> navigate(
                NavigationCommand.Back,
            )

            is PostAdBduiEvent.ControlClick -> handleControlClick(event.control)

            is PostAdBduiEvent.OnToggleValueChangeAction -> handleToggleValueChanging(
                event.key, event.value,
            )

            is PostAdBduiEvent.OnTextValueChangeAction -> handleTextValueChanging(
                event.key, event.value,
            )

            is PostAdBduiEvent.OnPickerValueChangeAction -> handlePickerValueChanging(
                event.key, event.value,
            )

            is PostAdBduiEvent.OnRadioItemChangeAction -> handleRadioItemValueChanging(
                event.key, event.value,
            )

            is PostAdBduiEvent.OnCheckBoxItemChangeAction -> handleCheckboxValueChanging(
                event.key, event.value,
            )

            is PostAdBduiEvent.OnTextAreaClickAction -> handleTextAreaClick(
                event.item,
            )

            is PostAdBduiEvent.ShowCurrencyChooser -> handleShowCurrencyChooserClick(
                event.key,
                event.currencyId,
                event.dialogInfo,
            )

            is PostAdBduiEvent.CurrencyChanged -> handleCurrencyChanging(event.currencyId)
            is PostAdBduiEvent.SingleChoiceSelected -> handleSingleChoiceSelection(
                event.key,
                event.value,
            )

            is PostAdBduiEvent.TextAreaTextInputChanging -> handleTextAreaInputChanging(
                event.key,
                event.value,
            )

            is PostAdBduiEvent.ContactOptionChanged -> handleContactOptionChanging(
                event.option, event.isSelected,
            )

            is PostAdBduiEvent.ContactOptionSubOptionSelection -> handleContactOptionSubOptionChanging(
                event.option,
                event.subOptions,
            )

            is PostAdBduiEvent.SubOptionSelected -> handleSubOptionSelected(
                event.option,
                event.value,
            )

            is PostAdBduiEvent.PriceAttributeChanged -> handlePriceAttributeChanging(
                event.key,
                event.isChecked,
            )

            // Retry reuses loadStep. loadError is cleared only when the reload succeeds; another
            // failure sets it again.
            PostAdBduiEvent.OnRetryLoading -> loadStep()
        }
    }

    /**
     * Runs the repository call inside launch, and onStartLoading is empty, so no loading flag is
     * set in state. On failure the error is logged and a LoadStepError built from string resources
     * is copied into uiState, leaving any items already shown in place.
     */
    private fun loadStep() {
        launch(onStartLoading = {}, onError = {
            Log.e("TAG", "error = " + it.localizedMessage, it)

            uiState = uiState.copy(
                loadError = LoadStepError(
                    title = resources.getString(R.string.common_error_title),
                    description = resources.getString(R.string.common_error_description),
                    button = resources.getString(R.string.common_error_btn),
                ),
            )
            sendStateToUi(uiState)
        }) {
            // Both arguments come from stepInfo and are null when it was not supplied.
            val form = repository.getForm(
                step = stepInfo?.step,
                draftId = stepInfo?.draftId,
            )
            // Stored so handleNextStep can fall back to the form's own step and draftId.
            step = form

            // Missing blocks or controls become empty lists. buildControls runs here so each
            // control's initial enabled state matches the loaded values, and loadError is reset so
            // a successful retry hides the error view.
            uiState = uiState.copy(
                actionBar = step?.actionBar,
                items = step?.blocks ?: emptyList(),
                loadError = null,
                bottomControls = buildControls(step?.blocks ?: emptyList(), step?.bottomControls ?: emptyList()),
            )

            sendStateToUi(uiState)
        }
    }

    /**
     * Writes the chosen sub-option's key as the value of each contact option whose contactType
     * matches, in every ItemHowToContact block. Options are matched by type rather than by
     * instance, so the copy passed back from the modal still finds its entry.
     */
    private fun handleSubOptionSelected(contactOption: ItemContactOption, value: Option) {
        val updatedItems = uiState.items.map { item ->
            when (item) {
                is ItemHowToContact -> {
                    item.copy(
                        contactOptions = item.contactOptions.map { option ->
                            if (option.contactType == contactOption.contactType) {
                                option.copy(value = value.key)
                            } else {
                                option
                            }
                        },
                    )
                }

                else -> {
                    item
                }
            }
        }
        // Controls are rebuilt from the previous bottomControls list. buildControls changes only
        // isEnabled, so the disabledIf rules carry over unchanged.
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * Only opens a modal. uiState stays the same until SubOptionSelected comes back with the
     * choice.
     */
    private fun handleContactOptionSubOptionChanging(
        contactOption: ItemContactOption,
        subOptions: List<Option>,
    ) {
        sendStateToUi(
            PostAdBduiState.Effect.ShowContactOptionSubOptionModal(
                contactOption = contactOption,
                subOptions = subOptions,
            ),
        )
    }

    /**
     * Sets isSelected on the contact option of the same contactType in every ItemHowToContact
     * block. Other options keep their selection, so several contact types can be selected at once.
     */
    private fun handleContactOptionChanging(
        option: ItemContactOption,
        isSelected: Boolean,
    ) {
        val updatedItems = uiState.items.map { item ->
            when (item) {
                is ItemHowToContact -> {
                    item.copy(
                        contactOptions = item.contactOptions.map { contactOption ->
                            if (contactOption.contactType == option.contactType) {
                                contactOption.copy(isSelected = isSelected)
                            } else {
                                contactOption
                            }
                        },
                    )
                }

                else -> {
                    item
                }
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * Stores modal text in the ItemTextArea whose key matches. Items of other types that share the
     * key are left untouched.
     */
    private fun handleTextAreaInputChanging(key: String, value: String) {
        val updatedItems = uiState.items.map { item ->
            if (item.key == key && item is ItemTextArea) {
                item.copy(value = value)
            } else {
                item
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * A single-choice result is stored the same way as text input: as the string value of the
     * ItemTextArea with the matching key.
     */
    private fun handleSingleChoiceSelection(key: String, value: String) {
        val updatedItems = uiState.items.map { item ->
            if (item.key == key && item is ItemTextArea) {
                item.copy(value = value)
            } else {
                item
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * The event carries no key, so the currency is applied to every ItemPriceWithCurrency in the
     * list; two price blocks would both switch.
     */
    private fun handleCurrencyChanging(currencyId: String) {
        val updatedItems = uiState.items.map { item ->
            if (item is ItemPriceWithCurrency) {
                item.copy(currencyId = currencyId)
            } else {
                item
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * When the changed key is the free one, the price text is cleared and every other attribute is
     * forced to false. This happens whether isChecked is true or false. For example, checking free
     * while another attribute is set yields value "" and that attribute false. For any other key,
     * only the matching attribute changes and the price text is kept.
     */
    private fun handlePriceAttributeChanging(
        key: PriceAttributeKey,
        isChecked: Boolean,
    ) {
        val updatedItems = uiState.items.map { item ->
            when (item) {
                is ItemPriceWithCurrency -> {
                    item.copy(
                        value = if (key.isFree()) {
                            ""
                        } else {
                            item.value
                        },
                        attributes = item.attributes.map { attribute ->
                            if (attribute.key == key.key) {
                                attribute.copy(value = isChecked)
                            } else {
                                attribute.copy(
                                    value = if (key.isFree()) {
                                        false
                                    } else {
                                        attribute.value
                                    },
                                )
                            }
                        },
                    )
                }

                else -> {
                    item
                }
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * Sends an Effect only. The chosen currency comes back later as a CurrencyChanged event.
     */
    private fun handleShowCurrencyChooserClick(
        key: String,
        currencyId: String?,
        dialogInfo: DialogInfo,
    ) {
        sendStateToUi(
            PostAdBduiState.Effect.ShowCurrencyChooser(
                key = key,
                currencyId = currencyId,
                dialogInfo = dialogInfo,
            ),
        )
    }

    /**
     * Opens the modal named by the item's dialog; an item with no dialog does nothing. The
     * text-input modal also gets its button label from resources, while the single-choice modal
     * gets only the dialog info.
     */
    private fun handleTextAreaClick(item: ItemTextArea) {
        item.dialog?.let { dialog ->
            when (dialog.type) {
                DialogType.TEXT_INPUT -> {
                    sendStateToUi(
                        PostAdBduiState.Effect.ShowTextInputModal(
                            key = item.key,
                            value = item.value,
                            dialogInfo = dialog,
                            placeholder = item.placeholder,
                            button = resources.getString(R.string.btn_apply),
                        ),
                    )
                }

                DialogType.SINGLE_CHOICE -> {
                    sendStateToUi(
                        PostAdBduiState.Effect.ShowSingleChoiceModal(
                            key = item.key,
                            value = item.value,
                            dialogInfo = dialog,
                        ),
                    )
                }

                // Text-area clicks produce no effect for these dialog types.
                DialogType.MULTI_CHOICE -> {}
                DialogType.PRICE_WITH_CURRENCY -> {}
                DialogType.NUMBER_INPUT -> {}
            }
        }
    }

    /**
     * Picker selection is exclusive across the whole list: the matching picker gets the value and
     * every other ItemPicker is set to null. Bottom controls are not rebuilt here. Instead the
     * step advances at once, and uiState is reassigned first because handleNextStep reads
     * uiState.items.
     */
    private fun handlePickerValueChanging(key: String, value: String) {
        val updatedItems = uiState.items.map { item ->
            if (item is ItemPicker) {
                if (item.key == key) {
                    item.copy(value = value)
                } else {
                    item.copy(value = null)
                }
            } else {
                item
            }
        }
        uiState = uiState.copy(items = updatedItems)
        sendStateToUi(uiState)

        handleNextStep()
    }

    /**
     * Step and draftId come from stepInfo first and fall back to the loaded form, and edit mode
     * goes through orDefault when stepInfo is null. In the error callback, each error-capable item
     * takes the first error whose field equals its valueKey.
     */
    private fun handleNextStep() {
        handleNextAction(
            step = stepInfo?.step ?: step?.step,
            draftId = stepInfo?.draftId ?: step?.draftId,
            isEdiMode = stepInfo?.isEditMode.orDefault(),
            postAdRepository = repository,
            items = uiState.items,
            onValidationError = { errors ->
                val updatedItems = uiState.items.map { item ->
                    if (item is SupportErrorViewTypeItem) {
                        // The error is set on the item itself, and the same instance goes back
                        // into the list. Items with no matching error field are left as they are.
                        errors.firstOrNull { it.field == item.valueKey }?.let {
                            item.error = it.message
                        }
                        item
                    } else {
                        item
                    }
                }
                uiState = uiState.copy(items = updatedItems)
                sendStateToUi(uiState)
            },
            navigate = ::navigate,
        )
    }

    /**
     * Checks each control whose disabledIf operator is not NONE. It finds the items whose valueKey
     * equals disabledIf.field and decides isEnabled by the type of the first one. A radio group
     * enables the control when any radio has a non-empty value, and a checkbox group when any box
     * is checked. Any other type, or a field with no items, enables it. For example, radios with
     * values "" and "courier" give true. Controls with no rule are returned unchanged.
     */
    fun buildControls(
        items: List<ViewTypeItem>,
        bottomControls: List<BottomControl>,
    ): List<BottomControl> = bottomControls.map { control ->
        val disabledIf = control.disabledIf
        if (disabledIf != null && disabledIf.operator != DisableOperator.NONE) {
            // The grouping is rebuilt for each control that has a rule. An empty item list returns
            // the control unchanged rather than enabling it.
            val itemsByKey = items.groupBy { it.valueKey }

            if (itemsByKey.isNotEmpty()) {
                val fieldItems = itemsByKey[disabledIf.field].orEmpty()
                val firstValidValue = when (fieldItems.firstOrNull()) {
                    is ItemRadio ->
                        fieldItems
                            .filterIsInstance<ItemRadio>()
                            .firstOrNull { it.value.isNotEmpty() } != null

                    is ItemCheckbox ->
                        fieldItems
                            .filterIsInstance<ItemCheckbox>()
                            .any { it.value }

                    else ->
                        true
                }
                control.copy(isEnabled = firstValidValue)
            } else {
                control
            }
        } else {
            control
        }
    }

    /**
     * Only the checkbox with the matching key changes; unlike radios, other checkboxes under the
     * same field keep their values.
     */
    private fun handleCheckboxValueChanging(key: String, value: Boolean) {
        val updatedItems = uiState.items.map { item ->
            if (item is ItemCheckbox) {
                if (item.key == key) {
                    item.copy(value = value)
                } else {
                    item
                }
            } else {
                item
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * key identifies one radio, while valueKey names the form field it writes, and buildControls
     * groups by that same field. The field is taken from the first ItemRadio with the key. For
     * example, with radios a and b under field "type", selecting b sets b's value and empties a.
     */
    private fun handleRadioItemValueChanging(key: String, value: String) {
        val field = uiState.items.firstOrNull { it is ItemRadio && it.key == key }?.valueKey
        val updatedItems = uiState.items.map { item ->
            if (item is ItemRadio) {
                if (item.key == key) {
                    item.copy(value = value)
                } else if (item.valueKey == field) {
                    // Every other radio under the same field is emptied, so only the radio just
                    // changed holds a value for that field.
                    item.copy(value = "")
                } else {
                    item
                }
            } else {
                item
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * Applies only to text, number and price items with the key, and the price is stored as raw
     * text. Other item types that share the key are unchanged.
     */
    private fun handleTextValueChanging(key: String, value: String) {
        val updatedItems = uiState.items.map { item ->
            if (item.key == key) {
                when (item) {
                    is ItemTextInput -> {
                        item.copy(value = value)
                    }

                    is ItemNumberInput -> {
                        item.copy(value = value)
                    }

                    is ItemPriceWithCurrency -> {
                        item.copy(value = value)
                    }

                    else -> {
                        item
                    }
                }
            } else {
                item
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * Only the toggle with the matching key changes. Since buildControls inspects only radio and
     * checkbox fields, a toggle field leaves its control enabled.
     */
    private fun handleToggleValueChanging(key: String, value: Boolean) {
        val updatedItems = uiState.items.map { item ->
            if (item is ItemToggle) {
                if (item.key == key) {
                    item.copy(value = value)
                } else {
                    item
                }
            } else {
                item
            }
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls),
        )
        sendStateToUi(uiState)
    }

    /**
     * NEXT validates and moves on through handleNextStep; SKIP and NONE do nothing here.
     */
    private fun handleControlClick(action: BottomControl) {
        when (action.action) {
            BDUIAction.NEXT -> handleNextStep()
            BDUIAction.SKIP -> {}
            BDUIAction.PUBLISH -> handlePublish()
            BDUIAction.NONE -> {}
        }
    }

    /**
     * Publishing only sends the close-with-success effect; no repository call is made here.
     */
    private fun handlePublish() {
        sendStateToUi(
            PostAdBduiState.Effect.CloseWithSuccessResult,
        )
    }
}
