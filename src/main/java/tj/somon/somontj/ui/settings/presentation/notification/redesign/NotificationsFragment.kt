/*
 * Hosts a Compose notification settings screen driven by NotificationsViewModel. The screen draws
 * only UiState values. handleState handles one-off effects: opening a topic bottom sheet, opening
 * system app settings, or showing a toast. Screen actions, the sheet's result and the return from
 * settings all go back to the view model through processUIEvent.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment

@AndroidEntryPoint
class NotificationsFragment :
    Hilt_NotificationsFragment() {

    @Inject
    lateinit var factory: NotificationsViewModel.Factory

    private val notificationsViewModel: NotificationsViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored. Every request returns factory.create() with an unchecked
                 * cast, so this provider only fits NotificationsViewModel.
                 */
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    @Suppress("UNCHECKED_CAST")
                    return factory.create() as VM
                }
            }
        }
    )

    override val viewModel: NotificationsViewModel
        get() = notificationsViewModel

    // Reloads the notification state after returning from the system app settings
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, so a reload runs on every return from the launched
            // activity.
            viewModel.processUIEvent(NotificationsEvent.Reload)
        }

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.provideState()
        // filterIsInstance drops Effect values so only UiState reaches the screen. An empty
        // UiState shows until the first one arrives.
        val uiState by viewState.filterIsInstance<NotificationsState.UiState>()
            .collectAsStateWithLifecycle(initialValue = NotificationsState.UiState())
        SyverixAppTheme {
            NotificationsScreen(uiState = uiState, onEventAction = { viewModel.processUIEvent(it) })
        }
    }

    override fun handleState(state: NotificationsState) {
        // UiState needs nothing here because ScreenContent already renders it.
        when (state) {
            is NotificationsState.UiState -> Unit

            is NotificationsState.Effect.OpenTopicDetail -> openTopicDetail(state.topic)
            NotificationsState.Effect.OpenSettings -> openSettings()
            is NotificationsState.Effect.ShowErrorMessage -> {
                showErrorMessage(message = state.message)
            }
        }
    }

    private fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun openTopicDetail(topic: ItemTopic) {
        TopicBottomSheetFragment
            .newInstance(topic)
            .apply {
                // The this@ qualifier is needed because inside apply, this is the sheet. The
                // callback is set before show so the sheet's result returns as UpdateItems.
                onUpdateResultAction = { notificationType ->
                    this@NotificationsFragment.viewModel.processUIEvent(
                        NotificationsEvent.UpdateItems(
                            items = notificationType
                        )
                    )
                }
            }
            .show(childFragmentManager)
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            this.addCategory(Intent.CATEGORY_DEFAULT)
            // The package URI chooses which app's details page the settings screen opens.
            this.data = Uri.fromParts("package", "net.syverix.jacars", null)
        }
        // Launching through settingLauncher rather than startActivity is what triggers the Reload
        // callback on return.
        settingLauncher.launch(intent)
    }
}
