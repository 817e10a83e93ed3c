package com.syverix.presentation.search

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.syverix.core.providers.NotificationProvider
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Offers to save the current search and be notified of its new adverts. Confirming runs the
 * caller's action; when the app's notifications are switched off, the system settings for them
 * open as well, so the notifications can arrive.
 */
@AndroidEntryPoint
class NotificationDialogFragment : Hilt_NotificationDialogFragment() {

    @Inject
    lateinit var notificationProvider: NotificationProvider

    /** Not kept across recreation: a recreated dialog only closes. */
    private var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                NotificationDialogContent(
                    onConfirm = ::confirm,
                    onDismiss = ::dismissAllowingStateLoss,
                )
            }
        }
    }

    private fun confirm() {
        onConfirm?.invoke()
        if (!notificationProvider.arePushEnabled()) {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "NotificationDialogFragment"

        fun show(fragmentManager: FragmentManager, onConfirm: () -> Unit) {
            NotificationDialogFragment().apply {
                this.onConfirm = onConfirm
            }.show(fragmentManager, TAG)
        }
    }
}
