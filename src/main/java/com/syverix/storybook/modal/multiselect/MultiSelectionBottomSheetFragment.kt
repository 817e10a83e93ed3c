/*
 * Shows a multi-select list in a Compose bottom sheet and hands the confirmed choice back through
 * a callback. newInstance packs the title, preselected items, options and button text into the
 * fragment arguments. ScreenContent reads them back and renders MultiSelectScreen, whose confirm
 * action calls the callback and then dismisses the sheet.
 */
package com.syverix.storybook.modal.multiselect

import android.os.Build
import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class MultiSelectionBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Kept only in memory and not in the arguments, so a fragment the system recreates starts with
     * null here and must have it set again; while it is null, confirming only closes the sheet.
     */
    private var onResultAction: ((List<MultiSelectionItem>) -> Unit)? = null

    fun setOnResultAction(onResultAction: ((List<MultiSelectionItem>) -> Unit)?) {
        this.onResultAction = onResultAction
    }

    companion object {

        fun newInstance(
            title: String,
            selections: List<MultiSelectionItem>,
            items: List<MultiSelectionItem>,
            button: String
        ): MultiSelectionBottomSheetFragment =
            MultiSelectionBottomSheetFragment().apply {
                val selectionScreenInfo =
                    MultiItemSelectionScreenInfo(title, selections, items, button)
                arguments = selectionScreenInfo.toBundle()
            }
    }

    /**
     * requireNotNull throws when the arguments are missing or hold nothing under the info class's
     * name, for example when the fragment is created without newInstance.
     */
    @Composable
    override fun ScreenContent() {
        // The typed getParcelable overload is only available from API 33
        val info = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    MultiItemSelectionScreenInfo::class.java.name,
                    MultiItemSelectionScreenInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<MultiItemSelectionScreenInfo>(MultiItemSelectionScreenInfo::class.java.name)
            }
        )

        val title = info.title
        val defaultSelections = info.selections
        val items = info.items
        val confirmButtonText = info.button

        MultiSelectScreen(
            title = title,
            selections = defaultSelections,
            items = items,
            button = confirmButtonText
        ) {
            // The list comes from MultiSelectScreen's confirm lambda, and the caller receives it
            // before dismiss is requested.
            onResultAction?.invoke(it)
            dismiss()
        }
    }
}
