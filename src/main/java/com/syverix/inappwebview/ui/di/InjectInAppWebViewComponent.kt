/*
 * Wires the factories together through getters, so every read of validator or linkParser builds a
 * new repository, use case and validator, or a new parser.
 */
package com.syverix.inappwebview.ui.di

import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase
import com.syverix.inappwebview.ui.util.WebUrlLinkParser
import com.syverix.inappwebview.ui.util.WebViewUrlValidator

class InjectInAppWebViewComponent : InAppWebViewComponent() {
    override val validator: WebViewUrlValidator
        get() = provideValidator(ValidateUriUseCase(providesRepository()))

    override val linkParser: WebUrlLinkParser
        get() = providesWebUrlLinkParserImpl()
}
