/*
 * Hosts the Compose VinScreen for the ad whose id arrives in the intent extras. EditVinViewModel
 * is built through the injected factory from that id. The screen renders only the UiState
 * emissions of the view model's state flow. Every screen callback becomes an EditVinEvent, and the
 * skip and next actions also close the screen with RESULT_OK. Images are picked with a single
 * AppImagePicker created in onCreate.
 */
package tj.somon.somontj.presentation.vin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.VinScreen
import tj.somon.somontj.utils.AppImagePicker

@AndroidEntryPoint
class EditAdVinActivity : Hilt_EditAdVinActivity() {

    @Inject
    lateinit var factory: EditVinViewModel.Factory

    /**
     * viewModels calls this factory lazily on first access. If the intent has no ad id extra, -1
     * is passed to factory.create.
     */
    val viewModel: EditVinViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)) as T
            }
        }
    }

    /**
     * This is assigned in onCreate before setContent, so picker clicks from the composed screen
     * find it set.
     */
    private var imagePicker: AppImagePicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePicker = AppImagePicker(context = this, caller = this)
        setContent {
            SyverixAppTheme(darkTheme = false) {
                // Emissions that are not UiState are dropped. An empty UiState is shown until the
                // first real one arrives.
                val state by viewModel.provideState()
                    .filterIsInstance<EditVinState.UiState>()
                    .collectAsStateWithLifecycle(EditVinState.UiState())


                VinScreen(
                    uiState = state,
                    onNavigationIconClickAction = { closeScreen(false) },
                    onLeftBlockClickAction = { openImagePicker() },
                    onRightBlockClickAction = { openImagePicker(false) },
                    onDocumentRemoveClickAction = { id, isFirstDocument ->
                        viewModel.processUIEvent(EditVinEvent.RemoveDocument(id, isFirstDocument))
                    },
                    onSkipActionClick = {
                        viewModel.processUIEvent(EditVinEvent.SkipActionClick)
                        closeScreen()
                    },
                    onNextActionClick = {
                        viewModel.processUIEvent(EditVinEvent.NextActionClick)
                        closeScreen()
                    },
                    onRetryUploadClickAction = { uri, isFirstDocument ->
                        viewModel.processUIEvent(EditVinEvent.RetryUploadDocument(uri, isFirstDocument))
                    },
                    onCancelUploadClickAction = { isFirstDocument ->
                        viewModel.processUIEvent(EditVinEvent.CancelUploadDocument(isFirstDocument))
                    },
                )
            }
        }
    }

    /**
     * The left block uses the default true for the first document, and the right block passes
     * false. The listener is set again on each open, so the picked URI carries the flag of the
     * block that was tapped.
     */
    private fun openImagePicker(isFirstDocument: Boolean = true) {
        imagePicker?.show(supportFragmentManager)
        imagePicker?.setOnImageUriResultListener { uri ->
            viewModel.processUIEvent(EditVinEvent.PickDocument(uri, isFirstDocument))
        }
    }

    /**
     * The navigation icon passes false and leaves the result unset. setResult must run before the
     * back press finishes the activity.
     */
    private fun closeScreen(isSaveResult: Boolean = true) {
        if (isSaveResult) setResult(RESULT_OK)
        onBackPressedDispatcher.onBackPressed()
    }

    companion object
}
