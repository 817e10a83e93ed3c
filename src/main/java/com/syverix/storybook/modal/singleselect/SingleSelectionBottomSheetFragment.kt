/*
 * Shows the single-select screen in a bottom sheet dialog. newInstance packs the title, selection
 * and items into the arguments bundle that ScreenContent reads back. A picked row's key goes to
 * onResultAction, then the sheet closes.
 */
package com.syverix.storybook.modal.singleselect

import android.os.Build

import androidx.compose.runtime.Composable

import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class SingleSelectionBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * This is only a field, so it is null after the system recreates the fragment.
     */
    var onResultAction: ((String) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // API 33 adds a typed lookup, and both branches throw if the arguments lack the info.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(
                arguments?.getParcelable(
                    SingleSelectionScreenInfo::class.java.name,
                    SingleSelectionScreenInfo::class.java
                )
            )
        } else {
            requireNotNull(
                arguments?.getParcelable<SingleSelectionScreenInfo>(
                    SingleSelectionScreenInfo::class.java.name
                )
            )
        }

        SingleSelectScreen(
            title = info.title,
            selection = info.selection,
            items = info.items
        ) {
            onResultAction?.invoke(it)
            // Dismissal follows the callback, so the sheet closes even when no listener is set.
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            title: String,
            selection: SelectionItem?,
            items: List<SelectionItem>
        ) = SingleSelectionBottomSheetFragment().apply {
            arguments = SingleSelectionScreenInfo(
                title = title,
                selection = selection,
                items = items
            ).toBundle()
        }
    }
}
