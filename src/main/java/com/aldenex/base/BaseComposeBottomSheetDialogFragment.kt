/*
 * Compose version of the bottom sheet base, with the same theme, show-time expansion, full-height
 * and drag handling. onCreateView returns a ComposeView with the bg_sheet background. Its content
 * runs the subclass's ScreenContent inside the app theme. The content sits in a full-width Box
 * that takes its own height, filled with surfacePrimary and rounded only at the top corners.
 * Subclasses supply ScreenContent and may override isFullScreen and isDraggable. show tags the
 * fragment with its class's canonical name.
 */
package com.aldenex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.palette.surfacePrimary
import com.aldenex.Dimens
import com.aldenex.R
import com.aldenex.theme.SyverixAppTheme

abstract class BaseComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open val isFullScreen: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet view is looked up by the Material library's design_bottom_sheet id; if it
            // is absent, no behavior changes are applied.
            setOnShowListener { dialog ->
                (dialog as? BottomSheetDialog)?.let { bsDialog ->
                    bsDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            val behavior = BottomSheetBehavior.from(bottomSheet)
                            // Full height sets the sheet view's own layout height to MATCH_PARENT,
                            // so it fills the dialog window instead of wrapping its content.
                            if (isFullScreen) {
                                setupFullHeight(bottomSheet)
                            }
                            // The expanded state skips the collapsed peek height, so tall content
                            // opens fully on show.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            // When isDraggable is false, the user cannot drag the sheet to
                            // collapse or dismiss it.
                            behavior.isDraggable = isDraggable
                        }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle comes before super.onCreate so the dialog built later in onCreateDialog uses
        // the sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext())
            .apply {
                setBackgroundResource(R.drawable.bg_sheet)
                // ScreenContent is composed inside the app theme so that
                // MaterialTheme.colorScheme, used for the Box background, resolves the app's
                // colours.
                setContent {


                    SyverixAppTheme {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    color = MaterialTheme.colorScheme.surfacePrimary,
                                    shape = RoundedCornerShape(
                                        topStart = Dimens.size4x,
                                        topEnd = Dimens.size4x
                                    )

                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Subclass content starts at the top-left of the rounded surface and
                            // is clipped to nothing else.
                            ScreenContent()
                        }
                    }

                }
            }

    }


    /**
     * Read each time the dialog shows, so overriding it with a getter lets the value change
     * between shows.
     */
    open val isDraggable: Boolean = true

    @Composable
    protected abstract fun ScreenContent()


    /**
     * Assigning the params back to the view triggers a new layout, so the height change takes
     * effect.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    fun show(manager: FragmentManager) {
        super.show(manager, this::class.java.canonicalName)
    }
}
