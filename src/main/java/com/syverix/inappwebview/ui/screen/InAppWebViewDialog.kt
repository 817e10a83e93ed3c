/*
 * Shows a web page full-screen in a dialog fragment by rendering a Compose WebViewScreen with the
 * URL passed in its arguments. Each back press goes first to the shared WebViewState through
 * handleBack. The dialog is dismissed only when handleBack returns false. Two paths lead to that
 * check: a key listener on key-up of the back key, and on API 33+ an OnBackInvokedCallback
 * registered in onStart and unregistered in onStop. A blank URL dismisses the dialog at once, and
 * a blocked external link shows a toast.
 */
package com.syverix.inappwebview.ui.screen

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.syverix.inappwebview.ui.R
import com.syverix.inappwebview.ui.di.InAppWebViewComponent
import com.syverix.inappwebview.ui.di.create

class InAppWebViewDialog : DialogFragment() {

    /**
     * One instance per fragment, shared by the screen and both back handlers, so back handling
     * sees the screen's current state.
     */
    private val state by lazy { WebViewState() }
    private val component: InAppWebViewComponent by lazy { InAppWebViewComponent::class.create() }

    /**
     * Kept so onStop can unregister the same instance that onStart registered. It is null while
     * nothing is registered.
     */
    private var onBackInvokedCallback: OnBackInvokedCallback? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Syverix_FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set in onCreate. onStart sets the match-parent layout again.
        val dialog = Dialog(requireContext(), theme)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Intercept hardware back key
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Only ACTION_UP runs this, so one press acts once. Returning true consumes the
                // key in both outcomes.
                if (!state.handleBack()) dialog.dismiss()
                true
            } else false
        }
        return dialog
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // API 33+: use the new predictive back API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback = OnBackInvokedCallback {
                if (!state.handleBack()) dismiss()
            }
            dialog?.onBackInvokedDispatcher?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                onBackInvokedCallback!!
            )
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    @Suppress("DEPRECATION")
    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback?.let {
                dialog?.onBackInvokedDispatcher?.unregisterOnBackInvokedCallback(it)
                onBackInvokedCallback = null
            }
        }
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val url = requireArguments().getString(EXTRA_URL).orEmpty()
        // A missing or blank URL dismisses the dialog and returns an empty placeholder, because
        // onCreateView must return a View.
        if (url.isBlank()) {
            dismiss()
            return FrameLayout(requireContext())
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebViewScreen(
                    url            = url,
                    null,
                    state          = state,
                    urlValidator   = component.validator,
                    onClose        = { dismiss() },
                    onExternalLinkBlocked = {
                        Toast.makeText(context, R.string.unable_to_load_external_link, Toast.LENGTH_SHORT).show()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Stores the URL under EXTRA_URL, and onCreateView reads it back through requireArguments.
         */
        fun newInstance(url: String) = InAppWebViewDialog().apply {
            arguments = bundleOf(EXTRA_URL to url)
        }
    }
}

/**
 * Bundle key shared by newInstance and onCreateView.
 */
private const val EXTRA_URL = "blog_url"
