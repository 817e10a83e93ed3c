/*
 * Entry point for showing a URL in-app. open validates the URL with the common component's
 * validator and hands it to the Android opener, which uses the FragmentManager passed in here.
 * getDialog looks the dialog up again by its tag in the same FragmentManager.
 */
package com.syverix.inappwebview.ui.platform

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syverix.inappwebview.ui.di.InAppWebViewAndroidComponent
import com.syverix.inappwebview.ui.di.InAppWebViewComponent
import com.syverix.inappwebview.ui.di.create
import com.syverix.inappwebview.ui.screen.InAppWebViewDialog

class InAppWebView(private val fragmentManager: FragmentManager) {
    /**
     * Both components are built on first use and then kept for the life of this object.
     */
    val androidComponent : InAppWebViewAndroidComponent by lazy { InAppWebViewAndroidComponent::class.create()}
    val commonComponent : InAppWebViewComponent by lazy { InAppWebViewComponent::class.create()}
    /**
     * The opener is rebuilt on every call. onValidationFail is passed on for it to run when the
     * URL is rejected.
     */
    fun open(url:String, onValidationFail: () -> Unit) {
        androidComponent.webViewHandler(commonComponent.validator, fragmentManager)
            .validateAndOpen(url, onValidationFail)
    }

    /**
     * Returns null when no fragment has this tag or when that fragment is not an
     * InAppWebViewDialog.
     */
    fun getDialog(): DialogFragment? =
        fragmentManager.findFragmentByTag("InAppWebViewDialogTag") as? InAppWebViewDialog
}
