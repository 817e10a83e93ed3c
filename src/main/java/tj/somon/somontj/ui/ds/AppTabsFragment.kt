/*
 * Shows the design-system tabs screen by returning a ComposeView as the fragment's view, without a
 * layout inflation step.
 */
package tj.somon.somontj.ui.ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.syverix.storybook.screens.AppTabsScreen
import tj.somon.somontj.ui.global.BaseFragment

class AppTabsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTabsScreen()
        }
    }
}
