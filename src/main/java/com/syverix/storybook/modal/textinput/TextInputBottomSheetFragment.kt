/*
 * Shows a text input bottom sheet built from fragment arguments: newInstance turns an
 * InputScreenInfo into the arguments bundle, and ScreenContent reads it back under the class-name
 * key and feeds its fields to TextInputScreen. On confirm, the callback given to setOnResultAction
 * receives the text and the sheet dismisses.
 */
package com.syverix.storybook.modal.textinput

import android.os.Build

import androidx.compose.runtime.Composable

import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class TextInputBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {
    /**
     * Held only in this field, not in the arguments; while it is null, confirming just dismisses
     * the sheet.
     */
    private var onResultAction: ((String) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // Throws IllegalArgumentException when the arguments are absent or hold no InputScreenInfo
        // under the class-name key.
        val info = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up use the type-checked getParcelable overload, and older releases
                // fall back to the deprecated generic one.
                arguments?.getParcelable(
                    InputScreenInfo::class.java.name,
                    InputScreenInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<InputScreenInfo>(InputScreenInfo::class.java.name)
            }
        )

        val title = info.title
        val value = info.value
        val button = info.button
        val placeholder = info.placeholder
        val keyboardType = info.keyboardType
        val minLines = info.minLines
        val maxLines = info.maxLines
        TextInputScreen(
            title = title,
            value = value,
            button = button,
            minLines = minLines,
            maxLines = maxLines,
            placeholder = placeholder,
            keyboardType = keyboardType.toKeyboardType()
        ) {
            onResultAction?.invoke(it)
            dismiss()
        }
    }

    fun setOnResultAction(action: ((String) -> Unit)?) {
        onResultAction = action
    }

    companion object {
        fun newInstance(state: InputScreenInfo) = TextInputBottomSheetFragment().apply {
            arguments = state.toBundle()
        }
    }
}
