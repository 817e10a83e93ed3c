/*
 * Supplies a base bottom sheet dialog fragment whose body is Compose content from subclasses.
 * onCreate applies the sheet theme. onCreateDialog installs a show listener that expands the
 * sheet, optionally stretches it to full height, and applies the drag setting. onCreateView
 * returns a ComposeView that wraps the subclass's ScreenContent in the app theme and a top-rounded
 * surface. Subclasses implement ScreenContent and may override isDraggable and isFullScreen.
 */
package com.syverix.storybook.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.syverix.storybook.Dimens
import com.syverix.storybook.R
import com.syverix.storybook.StoryBookTheme

abstract class BaseComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Read only when the dialog is shown, so overrides must be fixed by then.
     */
    open val isDraggable: Boolean = true
    open val isFullScreen: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The bottom sheet view can be looked up by its id only once the dialog is showing, so
            // the setup waits for this listener.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as? BottomSheetDialog
                val bottomSheet = bottomSheetDialog?.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Height is set before expanding so the expanded state fills the screen.
                    if (isFullScreen) setupFullHeight(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = isDraggable
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the theme is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The drawable sits behind the Compose tree, while the Box below paints its own
            // rounded surface colour.
            setBackgroundResource(R.drawable.bg_sheet)
            setContent {
                StoryBookTheme {
                    val containerColor = MaterialTheme.colorScheme.surfacePrimary
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                color = containerColor,
                                shape = RoundedCornerShape(
                                    topStart = Dimens.size4x,
                                    topEnd = Dimens.size4x
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ScreenContent()
                    }
                }
            }
        }
    }

    /**
     * Subclasses put their sheet body here; it is laid out at the top start of a full-width,
     * wrap-height box.
     */
    @Composable
    protected abstract fun ScreenContent()

    private fun setupFullHeight(bottomSheet: View) {
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the same params object makes the view lay out again with the new height.
        bottomSheet.layoutParams = bottomSheet.layoutParams
    }

    fun show(manager: FragmentManager) {
        // The tag is the runtime subclass's canonical name, so each subclass is shown under its
        // own tag.
        super.show(manager, this::class.java.canonicalName)
    }
}
