package com.syverix.inappwebview.ui.util

import androidx.fragment.app.FragmentManager
import com.syverix.inappwebview.ui.screen.InAppWebViewDialog

/**
 * Service responsible for validating and opening web URLs in an in-app web view dialog.
 */
class WebViewURLOpener(
    private val validator: WebViewUrlValidator,
    private val fragmentManager: FragmentManager
) {
    
    /**
     * Validates and opens a URL in an in-app web view dialog.
     * 
     * @param url The URL to validate and potentially open
     * @param onValidationFail Callback invoked when URL validation fails
     */
    fun validateAndOpen(url: String, onValidationFail: () -> Unit) {
        // Returns right after the callback, so a URL that fails validation never opens the dialog.
        if (!validator.isUrlValid(url)) {
            onValidationFail()
            return
        }
        
        // Each call shows a new dialog, and every dialog shares DIALOG_TAG, so a lookup by that
        // tag cannot tell them apart.
        InAppWebViewDialog.newInstance(url).show(
            fragmentManager,
            DIALOG_TAG
        )
    }

    companion object {
        private const val DIALOG_TAG = "InAppWebViewDialogTag"
    }
}
