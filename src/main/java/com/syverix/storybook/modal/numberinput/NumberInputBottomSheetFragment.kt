/*
 * Shows a single number field in a Compose bottom sheet and returns the entered text as a String
 * through a callback. newInstance stores the whole NumberInputScreenInfo in the fragment
 * arguments. ScreenContent reads it back, converts its InputType with toKeyboardType, and renders
 * NumberInputScreen, whose confirm action calls the callback and then dismisses the sheet.
 */
package com.syverix.storybook.modal.numberinput

import android.os.Build
import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class NumberInputBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * This is not part of the arguments, so a recreated fragment starts with null here and
     * confirming just closes the sheet.
     */
    private var onResultAction: ((String) -> Unit)? = null

    fun setOnResultAction(onResultAction: ((String) -> Unit)?) {
        this.onResultAction = onResultAction
    }

    companion object {
        fun newInstance(state: NumberInputScreenInfo): NumberInputBottomSheetFragment =
            NumberInputBottomSheetFragment().apply {
                arguments = state.toBundle()
            }
    }

    /**
     * requireNotNull fails fast when no info is stored under the class-name key.
     */
    @Composable
    override fun ScreenContent() {
        // The typed getParcelable overload is only available from API 33
        val info = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    NumberInputScreenInfo::class.java.name,
                    NumberInputScreenInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<NumberInputScreenInfo>(NumberInputScreenInfo::class.java.name)
            }
        )

        val title = info.title
        val value = info.value
        val buttonText = info.button
        val useGrouping = info.useThousandSeparator
        val keyboardType = info.keyboardType
        val placeholder = info.placeholder

        NumberInputScreen(
            title = title,
            value = value,
            button = buttonText,
            useGrouping = useGrouping,
            hint = placeholder,
            keyboardType = keyboardType.toKeyboardType()
        ) {
            onResultAction?.invoke(it)
            dismiss()
        }
    }
}
