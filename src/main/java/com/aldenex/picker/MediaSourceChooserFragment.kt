/*
 * Shows a bottom sheet of media sources. newInstance packs the list into arguments through
 * MediaSourceInfo. ScreenContent reads it back and renders MediaSourceScreen, and a tap passes the
 * chosen MediaSource to the listener, then dismisses.
 */
package com.aldenex.picker

import android.os.Build
import androidx.compose.runtime.Composable
import com.aldenex.base.BaseComposeBottomSheetDialogFragment

class MediaSourceChooserFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Kept only on this instance, so a fragment the system recreates starts with it null, and taps
     * then only dismiss.
     */
    private var onSourceSelectListener: ((MediaSource) -> Unit)? = null

    fun setOnSourceSelectListener(onSourceSelectListener: ((MediaSource) -> Unit)?) {
        this.onSourceSelectListener = onSourceSelectListener
    }

    @Composable
    override fun ScreenContent() {

        // Both branches look up the key MediaSourceInfo's class name and throw
        // IllegalArgumentException if it is missing. API 33+ uses the typed overload.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(arguments?.getParcelable(MediaSourceInfo::class.java.name, MediaSourceInfo::class.java))
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<MediaSourceInfo>(MediaSourceInfo::class.java.name)
                    ?: throw IllegalArgumentException("Required value was null.")
        }

        // The listener runs before the dismiss. The state-loss variant dismisses without throwing
        // even after state has been saved.
        MediaSourceScreen(
            items = info.items,
            onSourceClickAction = { source ->
                onSourceSelectListener?.invoke(source)
                dismissAllowingStateLoss()
            },
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(items: List<MediaSource>): MediaSourceChooserFragment =
            MediaSourceChooserFragment().apply {
                arguments = MediaSourceInfo(items).toBundle()
            }
    }
}
