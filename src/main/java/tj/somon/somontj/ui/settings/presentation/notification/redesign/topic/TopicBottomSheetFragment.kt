/*
 * Shows one notification topic in a bottom sheet, built from the ItemTopic passed in the
 * arguments. A TopicViewModel made through an injected factory drives two streams: state, which
 * ScreenContent draws, and effects, which onViewCreated turns into toasts or into the list handed
 * to onUpdateResultAction. Channel toggles go back to the view model as events, and deeplink taps
 * close the sheet before the deeplink is processed.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import tj.somon.somontj.deeplink.InternalDeeplinkProcessor

@AndroidEntryPoint
class TopicBottomSheetFragment : Hilt_TopicBottomSheetFragment() {

    @Inject
    lateinit var factory: TopicViewModel.Factory

    @Inject
    lateinit var internalDeeplinkProcessor: InternalDeeplinkProcessor

    /**
     * Set by the caller to receive the updated list; while it is null, UpdateNotificationsList
     * effects are dropped.
     */
    var onUpdateResultAction: ((List<ViewTypeItem>) -> Unit)? = null

    /**
     * The factory reads the ItemTopic stored under the class-name key; if the arguments or that
     * entry are missing, requireNotNull throws IllegalArgumentException when the view model is
     * first used.
     */
    val viewModel: TopicViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                factory.create(
                    requireNotNull(arguments?.getParcelableCompat<ItemTopic>(ItemTopic::class.java.name))
                ) as VM
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flow is fetched once and reused each time collection restarts.
        val effects = viewModel.provideEffect()
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED: it is cancelled on stop and
            // starts again on the next start, so toasts never need a context while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { state ->
                    when (state) {
                        is TopicState.UiState -> Unit
                        is TopicState.Effect.ShowErrorMessage -> showErrorMessage(state.message)
                        is TopicState.Effect.UpdateNotificationsList -> {
                            onUpdateResultAction?.invoke(state.items)
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Effects are filtered out here. The initial value comes from the argument topic, so the
        // sheet has content before the first emission.
        val state by viewModel.provideState()
            .filterIsInstance<TopicState.UiState>()
            .collectAsStateWithLifecycle(
                TopicState.UiState(
                    requireNotNull(arguments?.getParcelableCompat<ItemTopic>(ItemTopic::class.java.name))
                )
            )

        // Remembered so TopicScreen gets the same lambda instance on every recomposition.
        val onChannelStateChanged = remember {
            { channel: NotificationChannel, isSelected: Boolean ->
                viewModel.processUIEvent(TopicEvent.ChannelStateChanged(channel, isSelected))
            }
        }

        val onDeeplinkClick = remember {
            { target: String ->
                dismiss()
                // Called after dismiss(), so the sheet closes first and the deeplink is processed
                // next.
                internalDeeplinkProcessor.processInternalDeeplink(target)
            }
        }

        TopicScreen(
            topic = state.topic,
            onChannelStateChanged = onChannelStateChanged,
            processTransaction = onDeeplinkClick,
        )
    }

    private fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Stores the topic as the arguments that the view model factory and ScreenContent read
         * back.
         */
        fun newInstance(topic: ItemTopic) = TopicBottomSheetFragment().apply {
            arguments = topic.toBundle()
        }
    }
}

/** The Parcelable stored under key, read with the typed call where the platform has it. */
private inline fun <reified T : android.os.Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) getParcelable(key, T::class.java)
    else @Suppress("DEPRECATION") getParcelable(key)
