/*
 * Hosts a Compose screen inside a dialog-style fragment and wires it to EmongoliaAuthViewModel.
 * The screen renders the view model's UI state and calls linkUser when its action fires. One-off
 * effects from the view model either open a browser link or start LogInActivity, whose result
 * comes back through loginLauncher and, on success, calls linkUser again. onCreate sets the style,
 * onCreateView builds the Compose content, and onViewCreated starts collecting effects.
 */
package com.syverix.presentation.emongolia

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.core.provideUIState
import com.aldenex.extensions.openBrowser
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class EmongoliaAuthSheetFragment : Hilt_EmongoliaAuthSheetFragment() {

    companion object {

        fun getInstance(): EmongoliaAuthSheetFragment {
            return EmongoliaAuthSheetFragment()
        }
    }

    @Inject
    lateinit var factory: EmongoliaAuthViewModel.Factory

    /**
     * Created lazily on first access through a factory wrapping the injected factory, so it must
     * not be read before Hilt has injected the factory field.
     */
    val viewModel by viewModels<EmongoliaAuthViewModel> {
        ViewModelFactory {
            factory.create()
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the created state.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                // Only a successful login links the user; a cancelled login closes the sheet.
                Activity.RESULT_OK -> {
                    viewModel.linkUser()
                }
                else -> dismissAllowingStateLoss()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val effects = viewModel.provideEffect()
        // Collection is tied to the view lifecycle, not the fragment's, so it is cancelled when
        // the view is destroyed and restarted on a new view.
        val owner = viewLifecycleOwner
        // Effects are collected only while the view is at least started
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect {
                    when (it) {
                        is EmongoliaEffect.OpenLink -> openBrowser(it.redirectUrl)
                        is EmongoliaEffect.OpenLogin -> {
                            // The sheet stays open so the result launcher is still registered
                            // when the login result arrives.
                            loginLauncher.launch(LogInActivity.getStartIntent(requireContext()))
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.AuthorBottomSheetTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    with(viewModel) {
                        // EmongoliaAuthState() is shown until the state flow emits its first
                        // value.
                        val uiState by provideUIState().collectAsStateWithLifecycle(EmongoliaAuthState())
                        EmongoliaAuthScreen(uiState) {
                            linkUser()
                        }
                    }
                }
            }
        }
    }
}
