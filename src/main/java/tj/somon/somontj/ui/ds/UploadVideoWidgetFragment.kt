package tj.somon.somontj.ui.ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import tj.somon.somontj.ui.global.BaseFragment

/**
 * Its ComposeView sets empty content, so this screen renders a blank view.
 */
class UploadVideoWidgetFragment: BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
        }
    }
}
