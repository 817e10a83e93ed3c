/*
 * Factory methods for the platform-neutral parts: a URL validator backed by a ValidateUriUseCase,
 * the repository that use case needs, and a link parser. Subclasses expose the validator and
 * linkParser properties and decide how often these factories run.
 */
package com.syverix.inappwebview.ui.di

import com.syverix.inappwebview.data.repository.InAppWebViewRepositoryImpl
import com.syverix.inappwebview.domain.repository.InAppWebViewRepository
import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase
import com.syverix.inappwebview.ui.util.WebUrlLinkParser
import com.syverix.inappwebview.ui.util.WebUrlLinkParserImpl
import com.syverix.inappwebview.ui.util.WebViewUrlValidator
import com.syverix.inappwebview.ui.util.WebViewUrlValidatorImpl

abstract class InAppWebViewComponent {
    /**
     * Read by InAppWebView.open to check URLs before opening.
     */
    internal abstract val validator: WebViewUrlValidator
    internal abstract val linkParser: WebUrlLinkParser

    internal fun provideValidator(useCase: ValidateUriUseCase): WebViewUrlValidator =
        WebViewUrlValidatorImpl(useCase)

    internal fun providesRepository(): InAppWebViewRepository =
        InAppWebViewRepositoryImpl()

    internal fun providesWebUrlLinkParserImpl(): WebUrlLinkParser =
        WebUrlLinkParserImpl()
}
