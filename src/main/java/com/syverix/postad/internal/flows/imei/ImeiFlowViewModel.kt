/*
 * Drives the IMEI entry step. On creation it loads the form for stepInfo and pushes it as uiState.
 * Scanned or typed text is written into the action-row text inputs, and control enablement is
 * recomputed. Next collects those inputs and passes them to handleFlowNextAction, whose validation
 * errors are written back onto the matching fields. Every change replaces uiState and resends it.
 */
package com.syverix.postad.internal.flows.imei

import android.util.Log

import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.DisableOperator
import com.syverix.bdui.items.domain.items.ItemActionRow
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.launch

class ImeiFlowViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository
) : BaseViewModel<ImeiFlowEvent, ImeiFlowState>() {

    /**
     * Holds the current screen. Each handler copies it, reassigns it and sends it, so updates must
     * start from this field rather than from an older snapshot.
     */
    private var uiState: ImeiFlowState.UiState = ImeiFlowState.UiState()

    init {
        // Load failures are only logged. uiState then stays empty and nothing is sent to the UI.
        launch(
            onError = {
                Log.e("TAG", "error = ${it.localizedMessage}", it)
            }
        ) {
            val currentStep = repository.getForm(stepInfo.step, stepInfo.draftId)
            uiState = uiState.copy(
                actionBar = currentStep.actionBar,
                items = currentStep.blocks,
                bottomControls = buildControls(currentStep.blocks, currentStep.bottomControls)
            )
            sendStateToUi(uiState)
        }

    }

    override fun processUIEvent(event: ImeiFlowEvent) {
        when (event) {
            is ImeiFlowEvent.ImeiScanned -> updateImeiValue(event.imei)
            ImeiFlowEvent.OnBackClick -> navigate(NavigationCommand.Back)
            ImeiFlowEvent.OnScanClick -> sendStateToUi(ImeiFlowState.Effect.OpenScanner)
            is ImeiFlowEvent.TextChanged -> updateImeiValue(event.value)
            is ImeiFlowEvent.NextStepClick -> handleNextStepClick()
        }
    }

    private fun handleNextStepClick() {
        // Collects the text inputs of all action rows, keyed by their value key
        val values = mutableMapOf<String, String>()
        for (item in uiState.items) {
            if (item is ItemActionRow) {
                // Only text inputs nested in action rows are collected. A null value becomes "",
                // and a later input with the same key overwrites an earlier one.
                item.actions?.filterIsInstance<ItemTextInput>()?.forEach { input ->
                    values[input.valueKey] = input.value ?: ""
                }
            }
        }
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = values,
            onValidationError = { errors -> applyValidationErrors(errors) },
            navigate = { cmd -> navigate(cmd) }
        )
    }

    private fun applyValidationErrors(errors: List<ValidationError>) {
        val updatedItems = uiState.items.map { item ->
            if (item !is ItemActionRow) {
                return@map item
            }
            val actions = item.actions?.map { action ->
                if (action !is SupportErrorViewTypeItem) {
                    return@map action
                }
                // Takes the first error whose field matches this valueKey. When none matches, the
                // error becomes null, which clears a stale message.
                val error = errors.firstOrNull { it.field == action.valueKey }
                action.apply { this.error = error?.message }
            }
            item.copy(actions = actions)
        }
        uiState = uiState.copy(items = updatedItems)
        sendStateToUi(uiState)
    }

    private fun updateImeiValue(imei: String) {
        val updatedItems = uiState.items.map { item ->
            if (item !is ItemActionRow) {
                return@map item
            }

            val actions = item.actions?.map { action ->
                if (action !is ItemTextInput) {
                    return@map action
                }
                // Every text input in every action row receives the same value and has its error
                // cleared.
                action.copy(value = imei, error = null)
            }
            item.copy(actions = actions)
        }
        uiState = uiState.copy(
            items = updatedItems,
            bottomControls = buildControls(updatedItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    // Enables each control only when the field it depends on has a value
    private fun buildControls(
        items: List<ViewTypeItem>,
        bottomControls: List<BottomControl>
    ): List<BottomControl> = bottomControls.map { control ->
        val disabledIf = control.disabledIf
        if (disabledIf == null || disabledIf.operator == DisableOperator.NONE) {
            return@map control
        }

        // Action rows are flattened into their actions so that dependency fields nested inside
        // rows can be found by valueKey.
        val flat: List<ViewTypeItem> = items.flatMap { item ->
            if (item is ItemActionRow) {
                item.actions ?: emptyList()
            } else {
                listOf(item)
            }
        }

        val itemsByField = flat.groupBy { it.valueKey }

        if (itemsByField.isEmpty()) {
            return@map control
        }

        // For example, with field "imei" and an empty text input, enabled is false. Typing "3"
        // makes it true. A field that is not found falls to else and enables the control.
        val itemsWithDepField = itemsByField[disabledIf.field] ?: emptyList()
        val item = itemsWithDepField.firstOrNull()
        val enabled = when (item) {
            is ItemTextInput -> !item.value.isNullOrEmpty()
            is ItemRadio -> itemsWithDepField.filterIsInstance<ItemRadio>().any { it.value.isNotEmpty() }
            is ItemCheckbox -> itemsWithDepField.filterIsInstance<ItemCheckbox>().any { it.value }

            else -> true
        }

        control.copy(isEnabled = enabled)
    }

    override fun getDefaultScreenState(): ImeiFlowState = uiState

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, ImeiFlowViewModel>
}
