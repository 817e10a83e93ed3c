/*
 * Drives the apply-package bottom sheet: the constructor copies the params into the initial state,
 * onEvent routes Apply and Dismiss, and applyPackage calls the repository on a background
 * coroutine. Each outcome either emits a Success effect through the navigation manager or switches
 * the state to Error mode. The isLoading flag in the shared state gates both actions, so at most
 * one apply request runs at a time and dismissal is blocked while it runs.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel для BottomSheet «Применить пакет».
 *
 * Управляет подтверждением применения платного пакета продвижения:
 * подтверждение → loading → success/error.
 *
 * ## Architecture
 *
 *     UI ──onEvent──▶ ViewModel ──push──▶ StateManager ──▶ UI
 *                                    │
 *                                    ▼
 *                           NavigationManager ──▶ SideEffect
 *
 * ## Dependencies
 * - [repository] — применение пакета
 *
 * @see ApplyPackageSheetParams Параметры
 * @see SellerCabinetRepository applyPackage()
 */
class ApplyPackageSheetViewModel(

    /**
     * Репозиторий Seller Cabinet.
     * Методы: applyPackage()
     */
    private val repository: SellerCabinetRepository,

    /**
     * Управление состоянием UI.
     */
    override val uiStateM: ApplyPackageSheetStateManager,

    /**
     * Управление side-эффектами (success, dismiss).
     */
    override val navManager: ApplyPackageSheetNavigationManager,

    /**
     * Параметры для ViewModel.
     */
    private val params: ApplyPackageSheetParams,

): ViewModel(), WithUIStateManger<ApplyPackageSheetState>, WithNavigationManager<ApplyPackageSheetEffect> {

    // ═══════════════════════════════════════════════════════════════════════════
    // Texts (localized)
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Локализованные строки из [ApplyPackageSheetParams.texts].
     */
    val texts: ApplyPackageTexts = params.texts

    // ═══════════════════════════════════════════════════════════════════════════
    // Init
    // ═══════════════════════════════════════════════════════════════════════════

    init {
        // Заполняем состояние данными из params
        uiState.copy(
            count = params.count,
            packageName = params.packageName,
            duration = params.duration,
            remainingSlots = params.remainingSlots,
        ).push()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Event Handling
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Обработчик пользовательских событий.
     *
     * @param event Событие от UI [ApplyPackageSheetEvent]
     */
    fun onEvent(event: ApplyPackageSheetEvent) {
        // The when is exhaustive over the sealed event interface, so adding a new event type
        // forces a branch here.
        when (event) {
            is ApplyPackageSheetEvent.Apply   -> applyPackage()
            is ApplyPackageSheetEvent.Dismiss  -> dismiss()
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Actions
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Применяет пакет через [SellerCabinetRepository.applyPackage].
     *
     * Результат:
     * - [PackageApplyResult.Success] → [ApplyPackageSheetEffect.Success]
     * - [PackageApplyResult.LimitExceeded] / [PackageApplyResult.InsufficientFunds] → [ApplyPackageMode.Error]
     * - [PackageApplyResult.Error] или исключение → [ApplyPackageMode.Error]
     */
    private fun applyPackage() {
        // Guards against double taps; a second Apply while a request is in flight is ignored.
        if (uiState.isLoading) return

        // Loading is set before launching, so the guard above already sees true on the next event.
        uiState.copy(isLoading = true).push()

        // Runs on Dispatchers.Default; state and effects are pushed from that coroutine, not from
        // the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // The result is handled with onSuccess/onFailure, so both a typed PackageApplyResult
            // and a thrown failure reach a branch below.
            repository.applyPackage(
                packageId = params.packageId,
                adIds = params.adIds,
                null,
            ).onSuccess { result ->
                when (result) {
                    is PackageApplyResult.Success -> {
                        // Placeholders are filled from params and the result. For example, with
                        // template "{service}: {n}", packageName "Top" and appliedCount 3, the
                        // message becomes "Top: 3". An empty template becomes a null message.
                        val message = texts.successMessageTemplate
                            .replace("{service}", params.packageName)
                            .replace("{service_label}", params.packageName)
                            .replace("{n}", result.appliedCount.toString())
                            .takeIf { it.isNotEmpty() }
                        // isLoading is left true on success, so any later Apply or Dismiss event
                        // returns early once this effect is emitted.
                        ApplyPackageSheetEffect.Success(
                            message = message,
                            slotsUsed = result.slotsUsed,
                        ).navigate()
                    }

                    is PackageApplyResult.LimitExceeded -> {
                        // Limit exceeded has no dedicated mode; it shows the same Error screen and
                        // clears loading so the user can dismiss.
                        uiState.copy(
                            mode = ApplyPackageMode.Error,
                            isLoading = false,
                        ).push()
                    }

                    is PackageApplyResult.InsufficientFunds -> {
                        // Insufficient funds is handled exactly like the limit case.
                        uiState.copy(
                            mode = ApplyPackageMode.Error,
                            isLoading = false,
                        ).push()
                    }

                    is PackageApplyResult.Error -> {
                        // A typed error from the repository is handled the same way.
                        uiState.copy(
                            mode = ApplyPackageMode.Error,
                            isLoading = false,
                        ).push()
                    }
                }
            }.onFailure {
                // A failed Result, for example a thrown exception, also ends in Error mode with
                // loading cleared.
                uiState.copy(
                    mode = ApplyPackageMode.Error,
                    isLoading = false,
                ).push()
            }
        }
    }

    /**
     * dismiss sheet.
     */
    private fun dismiss() {
        // Closing is refused while a request is in flight, so the sheet cannot vanish before its
        // outcome is shown.
        if (uiState.isLoading) return
        // The Screen handles this effect to close the sheet.
        ApplyPackageSheetEffect.Dismissed.navigate()
    }

    // The state and effect values above are sent with these receiver-first forms.
    private fun ApplyPackageSheetState.push() = push(this)

    /**
     * Lets effect values be sent with a trailing .navigate() call, matching the push helper above.
     */
    private fun ApplyPackageSheetEffect.navigate() = navigate(this)
}
