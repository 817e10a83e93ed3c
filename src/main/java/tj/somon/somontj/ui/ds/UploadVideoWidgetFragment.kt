/*
 * Wraps a ready-made Compose screen in a fragment by returning a new ComposeView from
 * onCreateView, adding no state or callbacks of its own.
 */
package tj.somon.somontj.ui.ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.syverix.storybook.screens.UploadVideoWidgetScreen
import tj.somon.somontj.ui.global.BaseFragment

/**
 * Shows the upload-video widget's sample screen through a ComposeView.
 */
class UploadVideoWidgetFragment: BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The content is set before the view is returned.
        setContent {
            UploadVideoWidgetScreen()
        }
    }
}
