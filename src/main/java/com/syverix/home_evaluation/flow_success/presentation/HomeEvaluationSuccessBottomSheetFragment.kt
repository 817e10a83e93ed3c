/*
 * Shows a bottom-sheet dialog whose Compose content is the success screen, passing its button
 * click to a result callback and its dismissal to a dismiss callback. Callers create it through
 * newInstance, which stores ScreenInfo in the arguments, and then register the callbacks with the
 * setters. Both callbacks are nullable fields, so one that is never set is skipped.
 */
package com.syverix.home_evaluation.flow_success.presentation

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

class HomeEvaluationSuccessBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    private var onDismissAction: (() -> Unit)? = null
    private var onResultAction: (() -> Unit)? = null

    fun setOnResultAction(onResultAction: (() -> Unit)?) {
        this.onResultAction = onResultAction
    }

    fun setOnDismissAction(onDismissAction: (() -> Unit)?) {
        this.onDismissAction = onDismissAction
    }

    @Composable
    override fun ScreenContent() {
        HomeEvaluationSuccessBottomSheetScreen(
            onEvent = ::processEvent
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, so the caller is notified only once the dialog
        // is dismissed.
        onDismissAction?.invoke()
    }

    private fun processEvent(event: HomeEvaluationSuccessBottomSheetEvent) {
        // The when covers every case of the sealed interface, so a new event needs a branch here.
        when (event) {
            HomeEvaluationSuccessBottomSheetEvent.ButtonClicked -> handleButtonClick()
        }
    }

    private fun handleButtonClick() {
        onResultAction?.invoke()
    }

    @Parcelize
    data class ScreenInfo(
        val analyticsInfo: HomeEvaluationAnalyticsInfo
    ) : DomainModel

    companion object {
        fun newInstance(
            screenInfo: ScreenInfo
        ) = HomeEvaluationSuccessBottomSheetFragment().apply {
            // ScreenInfo reaches the fragment only through its arguments bundle.
            arguments = screenInfo.toBundle()
        }
    }
}
