/*
 * Shows a bottom sheet with a "Sort" title and one tappable row for each sorting choice.
 * newInstance packs the choices into a SortingInfo stored in the fragment arguments, and the lazy
 * sortingChoices reads them back when first needed. The selection callback lives only on the
 * instance, so the host must set sortingSelectAction before a tap can report anything. A tap calls
 * the callback first and then dismisses the sheet.
 */
package com.syverix.seller.card.internal.presentation

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.seller.card.internal.presentation.model.ListingSorting
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.base.BaseComposeBottomSheetDialogFragment

/**
 * Bottom sheet for sorting options.
 */
@Deprecated("")
class SortingBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Read once per fragment instance. If there are no arguments the list is empty, but if
     * arguments exist without a SortingInfo under the expected key, requireNotNull throws.
     */
    private val sortingChoices by lazy {
        arguments?.let { args ->
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The key is the SortingInfo class name, so the bundle built by toBundle in
                    // newInstance has to store it under that same key.
                    args.getParcelable(SortingInfo::class.java.name, SortingInfo::class.java)
                } else {
                    // The typed getParcelable needs API 33, so older versions fall back to the
                    // deprecated untyped overload.
                    @Suppress("DEPRECATION")
                    args.getParcelable<SortingInfo>(SortingInfo::class.java.name)
                }
            ).sortingChoices
        }.orEmpty()
    }

    /**
     * This is not kept in arguments, so after the system recreates the sheet the host sets it
     * again when its view is created.
     */
    var sortingSelectAction: ((ListingSorting) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size2x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Sort",
                modifier = Modifier.padding(
                    start = Dimens.size4x,
                    top = Dimens.size4x,
                    end = Dimens.size4x,
                    bottom = Dimens.size2x
                ),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h3.bold
            )

            // Rows keep the list's order. An empty list leaves only the title showing.
            sortingChoices.forEach { sorting ->
                Text(
                    text = sorting.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // When no callback is set, a tap only closes the sheet and the choice
                            // is lost.
                            sortingSelectAction?.invoke(sorting)
                            // The state-loss variant lets the sheet close even after the host's
                            // state has been saved, where a plain dismiss would throw.
                            dismissAllowingStateLoss()
                        }
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body1
                )
            }
        }
    }

    companion object {
        /**
         * Only the choices go into arguments, so they survive recreation. The selection callback
         * has to be set separately by the host.
         */
        fun newInstance(sortingChoices: List<ListingSorting>) = SortingBottomSheetFragment().apply {
            arguments = SortingInfo(sortingChoices).toBundle()
        }
    }
}
