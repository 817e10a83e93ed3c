/*
 * Renders the credit application flow from one state snapshot read from the view model. It picks
 * between a full-screen spinner, a retryable loading error, the calculator or contacts step, and a
 * result dialog overlaid on the step. The checks run in order with early returns, so an earlier
 * case hides every later one. User actions go back through the view model's onEvent, and a
 * one-time collector turns NavigateBack effects into the host callback.
 */
package com.syverix.creditapplication.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syverix.creditapplication.ui.component.LoadingError
import com.syverix.creditapplication.ui.screen.calculator.CalculatorScreen
import com.syverix.creditapplication.ui.screen.contacts.ContactsScreen
import com.syverix.creditapplication.ui.screen.result.ResultDialog
import kotlinx.coroutines.flow.collectLatest

/**
 * Экран заявки на кредит. Собирает состояние ViewModel и обрабатывает навигационные эффекты.
 * Просто выбирает, какой контент показать, исходя из текущего шага.
 * Все события передаются во ViewModel.
 */
@Composable
internal fun CreditApplicationScreen(viewModel: CreditApplicationViewModel, onNavigateBack: () -> Unit) {
    // collectAsState re-runs this function on every new state emission.
    val state by viewModel.state.collectAsState()

    // UI-эффекты; ошибки сбора эффектов игнорируются
    LaunchedEffect(Unit) {
        try {
            // Keyed on Unit, the collector starts once when the screen enters composition and is
            // cancelled when it leaves. collectLatest cancels handling of an earlier effect if a
            // newer one arrives.
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    is CreditApplicationEffect.NavigateBack -> onNavigateBack()
                }
            }
        } catch (e: Exception) {
        }
    }

    // Loading wins: while it is true, not even the result dialog is drawn.
    if (state.loading.isFormLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("credit_loading"),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        return
    }

    // Если не удалось загрузить форму — показываем ошибку с кнопкой повтора
    if (state.loading.hasLoadingError && state.formData == null) {
        // Reached only when no form data exists. If data is already present, the step content is
        // shown despite the error.
        LoadingError(
            modifier = Modifier.fillMaxSize(),
            title = state.strings.loadingErrorTitle,
            description = state.strings.loadingErrorDescription,
            retryButtonText = state.strings.loadingErrorRetryButton,
            onRetryClick = { viewModel.onEvent(CreditApplicationEvent.RetryLoadForm) }
        )
        return
    }

    // Read once so the null check below and the dialog see the same value.
    val formData = state.formData

    // With no data and no loading or error, no step is drawn, but the dialog below can still
    // appear.
    formData?.let { data ->
        when (state.currentStep) {
            Step.CALCULATOR -> CalculatorScreen(
                state = state,
                formData = data,
                onEvent = viewModel::onEvent
            )
            Step.CONTACTS -> ContactsScreen(
                state = state,
                formData = data,
                onEvent = viewModel::onEvent
            )
        }
    }

    // Результат как диалог — поверх текущего шага
    if (state.result.visible && state.result.type != ResultType.NONE) {
        // Unlike the steps, the dialog receives formData even when it is null.
        ResultDialog(state = state, formData = formData, onEvent = viewModel::onEvent)
    }
}
