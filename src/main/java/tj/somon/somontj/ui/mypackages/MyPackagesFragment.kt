/*
 * Shows the user's packages screen by hosting a Compose screen inside a plain fragment view. The
 * view model is built by an injected factory. The screen reads the view model's state with
 * lifecycle awareness, treats it as UiState, and sends user events back to processUIEvent.
 * handleState uses the same state separately to set the action bar title.
 */
package tj.somon.somontj.ui.mypackages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.ui.mypackages.MyPackagesState.UiState

@AndroidEntryPoint
class MyPackagesFragment : Hilt_MyPackagesFragment<MyPackagesState, MyPackagesViewModel>(){

    @Inject
    lateinit var factory: MyPackagesViewModel.Factory
    /**
     * The provider factory ignores modelClass and returns factory.create() with an unchecked cast
     * to T. So factory must be injected before viewModel is first read.
     */
    override val viewModel: MyPackagesViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create() as T
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    val state by viewModel.provideState().collectAsStateWithLifecycle()
                    // UiState is the only subtype of the sealed MyPackagesState, so this cast
                    // holds until another subtype is added.
                    val uiState = state as UiState
                    // Keying remember on viewModel keeps one function reference across
                    // recompositions, so MyPackagesScreen does not get a new onEvent value each
                    // time.
                    val eventHandler = remember(viewModel) {
                        viewModel::processUIEvent
                    }
                    MyPackagesScreen(
                        state = uiState,
                        onEvent = eventHandler
                    )
                }
            }
        }


    override fun handleState(state: MyPackagesState) {
        // The title is set only when the host activity is an AppActivity that has an action bar;
        // otherwise the call does nothing.
        when (state) {
            is UiState -> {
                (requireActivity() as? AppActivity)?.let { appActivity: AppActivity ->
                    appActivity.supportActionBar?.setTitle(state.screenTitle)
                }
            }
        }
    }
}
