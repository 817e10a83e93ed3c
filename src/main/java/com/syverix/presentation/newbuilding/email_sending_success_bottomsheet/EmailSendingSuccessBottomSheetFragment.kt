/*
 * Hosts the success sheet in a Compose bottom sheet dialog fragment. The sheet's close event calls
 * dismiss(), and every dismissal is reported through the onDismissAction callback that the caller
 * sets.
 */
package com.syverix.presentation.newbuilding.email_sending_success_bottomsheet

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

internal class EmailSendingSuccessBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {
    companion object {
        fun newInstance(): EmailSendingSuccessBottomSheetFragment = EmailSendingSuccessBottomSheetFragment()
    }

    var onDismissAction: (() -> Unit)? = null
    private var onResultAction: (() -> Unit)? = null

    /**
     * This runs on every dismissal, including the one from the close button's dismiss(), so
     * callers get one notification per close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    @Composable
    override fun ScreenContent() {
        // Remembering the reference keyed on the fragment keeps the same function instance across
        // recompositions.
        val onEvent =
            remember(this) { ::processEvent }
        EmailSendingSuccessBottomSheet(onEvent = onEvent)
    }

    private fun processEvent(event: EmailSendingSuccessBottomSheetEvent) {
        when (event) {
            EmailSendingSuccessBottomSheetEvent.ButtonClicked -> {
                onResultAction?.invoke()
                dismiss()
            }
        }
    }
}
