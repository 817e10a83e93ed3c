/*
 * Shows an EmongoliaInfo in a bottom sheet whose content is a Compose screen driven by the view
 * model's UI state. The view model is built lazily from the parcelable passed in through
 * getInstance, so the fragment must be created through getInstance. One-off effects from the view
 * model either open a browser link or start the login screen. A successful login calls linkUser
 * again, while a cancelled login closes the sheet. The screen's link button also calls linkUser.
 */
package com.syverix.presentation.emongolia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.core.provideUIState
import com.aldenex.extensions.openBrowser
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.settings.vw.ViewModelFactory
import javax.inject.Inject

@AndroidEntryPoint
class EmongoliaInfoSheetFragment : Hilt_EmongoliaInfoSheetFragment() {

    @Inject
    lateinit var factory: EmongoliaInfoViewModel.Factory

    /**
     * This is registered as a property initializer so that it exists before the fragment is
     * created, which the Activity Result API requires.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            viewModel.linkUser()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private val viewModel: EmongoliaInfoViewModel by viewModels {
        ViewModelFactory {
            // The !! throws if the fragment was created without getInstance, because the arguments
            // bundle then has no info.
            val info = arguments?.getParcelable<EmongoliaInfo>(KEY_INFO)!!
            factory.create(info)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effects = viewModel.provideEffect()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops below it, so
            // effects are not handled while the sheet is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { event ->
                    when (event) {
                        is EmongoliaEffect.OpenLink -> openBrowser(
                            event.redirectUrl
                        )

                        is EmongoliaEffect.OpenLogin -> {
                            // The sheet stays open while the login screen is shown so that the
                            // login result reaches this fragment.
                            loginLauncher.launch(LogInActivity.getStartIntent(requireContext()))
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AuthorBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                val state by viewModel
                    .provideUIState()
                    .collectAsStateWithLifecycle(EmongoliaInfoState())
                EmongoliaInfoScreen(
                    uiState = state,
                    linkClick = { viewModel.linkUser() }
                )
            }
        }
    }

    companion object {

        private const val KEY_INFO = "info"

        fun getInstance(emongolia: EmongoliaInfo) = EmongoliaInfoSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_INFO, emongolia)
            }
        }
    }
}
