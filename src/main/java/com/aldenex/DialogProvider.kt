/*
 * Builds and immediately shows a Material alert dialog themed with MaterialDialogStyle, adding the
 * title and negative button only when their text is given.
 */
package com.aldenex

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogProvider {
    fun showMaterialDialog(
        context: Context, title: String? = null, message: String,
        positiveButtonText: String,
        positiveButtonAction: (() -> Unit)? = null,
        negativeButtonText: String? = null,
        negativeButtonAction: (() -> Unit)? = null,
    ) {
        with(context) {
            MaterialAlertDialogBuilder(
                this, R.style.MaterialDialogStyle
            ).apply {
                title?.let { setTitle(it) }
                setMessage(message)
                // Each button runs its optional action first and then dismisses the dialog.
                setPositiveButton(positiveButtonText) { dialog, _ ->
                    positiveButtonAction?.invoke()
                    dialog.dismiss()
                }
                // With no negative text there is no negative button, and negativeButtonAction is
                // never called.
                if (negativeButtonText != null) {
                    setNegativeButton(negativeButtonText) { dialog, _ ->
                        negativeButtonAction?.invoke()
                        dialog.dismiss()
                    }
                }
                show()
            }
        }
    }
}
