/*
 * Shows one kind of notification setting (email, push or chat, named by the navigation argument)
 * as a list of switches and reports the user's changes to NotificationViewModel. onCreate injects
 * dependencies and asks the view model to load settings for that type. States then arrive in
 * handleState: UiState redraws the shimmer and the list, and the two effects show a save spinner
 * or an error dialog. Toggling a switch sends an event back to the view model, so data moves in a
 * loop between the list and the view model.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentNotificationsBinding
import tj.somon.somontj.extension.appComponent
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.presentation.BaseFragment
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

class NotificationFragment() :
    BaseFragment<FragmentNotificationsBinding, NotificationState, NotificationViewModel>(FragmentNotificationsBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: NotificationViewModel.Factory

    /**
     * The factory is a lateinit injected field, so the view model can only be created after
     * appComponent.inject has run in onCreate.
     */
    override val viewModel: NotificationViewModel by viewModels {
        ViewModelFactory { factory.create() }
    }

    private val args: NotificationFragmentArgs by navArgs()

    private val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        eventTracker.logEvent(Event.MySettingsScreenView)
        // valueOf needs args.type to match an enum constant name exactly, or it throws
        // IllegalArgumentException.
        viewModel.processUIEvent(
            NotificationEvent.LoadSettings(
                NotificationType.valueOf(
                    args.type
                )
            )
        )
        setHasOptionsMenu(true)
    }

    // The base inflates the binding; the list is filled from each UiState.
    override fun initViews(binding: FragmentNotificationsBinding) = Unit

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow pops this screen off the navigation stack.
        return if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun handleState(action: NotificationState) {
        // Any other state is ignored; the effects are matched by equality, not by type.
        when {
            action is NotificationState.UiState -> handleUiState(action)
            action == NotificationState.Effect.LoadingError -> showErrorRetryDialog()
            action == NotificationState.Effect.SaveSettingsLoading -> showChangeLoading()
        }
    }

    private fun handleUiState(state: NotificationState.UiState) {
        binding?.run {
            showLoading(this, state)
            setupData(this, state)
        }
    }

    private fun setupData(
        mainBinding: FragmentNotificationsBinding,
        state: NotificationState.UiState
    ) {
        // Each UiState hides the save spinner, because a finished save comes back as a fresh
        // UiState.
        mainBinding.progress.loader.isVisible = false
        mainBinding.recyclerNotifications.apply {

            // Each item's callback reports the switch's new value, where true means enabled, back
            // to the view model as a change event.
            val groups = state.notifications.map {
                NotificationItem(it.id, it.title, it.isDisabled) { id, isChecked ->
                    viewModel.processUIEvent(NotificationEvent.OnNotificationStateChanged(id, isChecked))
                }
            }
            // Inside apply, adapter means the RecyclerView's property, so the fragment's own
            // GroupieAdapter needs the qualified reference. update diffs the new items against the
            // old ones.
            this@NotificationFragment.adapter.update(groups)
            adapter = this@NotificationFragment.adapter
        }
    }

    private fun showLoading(
        mainBinding: FragmentNotificationsBinding,
        state: NotificationState.UiState
    ) {
        with(mainBinding) {
            // The shimmer is shown and animated only while the state says loading.
            shimmerNotification.isVisible = state.isLoading
            if (state.isLoading) {
                shimmerNotification.startShimmer()
            } else {
                shimmerNotification.stopShimmer()
            }
        }
    }

    private fun showChangeLoading() {
        binding?.progress?.loader?.isVisible = true
    }

    private fun showErrorRetryDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.connection_error))
        // Cancel, and dismissing the dialog with back, both leave the screen rather than stay
        // without data.
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            findNavController().popBackStack()
        }
        builder.setPositiveButton(R.string.retry) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // Retry reloads the settings for the same type. A failed save also lands here, so it
            // reloads instead of saving again.
            viewModel.processUIEvent(
                NotificationEvent.Retry(NotificationType.valueOf(args.type))
            )
        }
        builder.setOnCancelListener {
            findNavController().popBackStack()
        }
        builder.show()
    }

}
