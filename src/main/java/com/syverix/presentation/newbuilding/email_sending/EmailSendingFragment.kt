/*
 * Hosts the email-sending screen: it builds its view model from a ScreenInfo stored in the
 * fragment arguments and draws UiState values with EmailSendingScreen. UI events go back through
 * processUIEvent. handleState turns effect states into one-off actions: a success bottom sheet
 * whose dismissal navigates back, or a server-error toast.
 */
package com.syverix.presentation.newbuilding.email_sending

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.presentation.newbuilding.email_sending_success_bottomsheet.EmailSendingSuccessBottomSheetFragment
import com.aldenex.DomainModel
import com.aldenex.base.providesFactory
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class EmailSendingFragment : Hilt_EmailSendingFragment<EmailSendingState, EmailSendingViewModel>() {
    /**
     * The factory lambda reads the injected factory field, so the view model must not be first
     * reached before injection fills that lateinit field.
     */
    override val viewModel: EmailSendingViewModel by lazyViewModel {
        providesFactory {
            // Screen info is passed in the fragment arguments under its class name
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; older versions fall back to the
                // deprecated call plus a cast.
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(ScreenInfo::class.java.name) as ScreenInfo?
            }
            // Throws if the arguments or the ScreenInfo entry are missing.
            factory.create(requireNotNull(info))
        }
    }

    @Inject
    lateinit var factory: EmailSendingViewModel.Factory

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Only UiState values reach the composable, so effects never replace the drawn
            // content; DEFAULT shows until the first one arrives.
            val state by viewModel.provideState()
                .filterIsInstance<EmailSendingState.UiState>()
                .collectAsStateWithLifecycle(initialValue = EmailSendingState.UiState.DEFAULT)
            // Keyed on viewModel, so the same function reference survives recompositions.
            val eventProcessor = remember(viewModel) { viewModel::processUIEvent }

            EmailSendingScreen(state, eventProcessor)
        }
    }

    override fun handleState(state: EmailSendingState) {
        when (state) {
            is EmailSendingState.UiState -> Unit
            EmailSendingState.Effect.ShowSuccessBottomSheet -> showSuccessBottomSheet()
            EmailSendingState.Effect.ShowCommonServerError ->
                Toast.makeText(context, net.syverix.jacars.R.string.server_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSuccessBottomSheet() {
        hideKeyboard()
        EmailSendingSuccessBottomSheetFragment
            .newInstance()
            .apply { onDismissAction = { activity?.onBackPressed() } }
            .show(childFragmentManager)
    }

    companion object

    @Parcelize
    data class ScreenInfo(
        val name: String,
        val email: String,
        val contactType: String,
        val id: Long,
        val advertId: Long,
    ) : DomainModel, Parcelable {
        override fun toBundle(): Bundle = super.toBundle()
    }
}
