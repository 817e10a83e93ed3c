package com.syverix.inappwebview.ui.util

import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase

/**
 * Implementation of WebViewUrlValidator interface using ValidateUriUseCase.
 * 
 * This implementation delegates URL validation to the domain layer's ValidateUriUseCase.
 */
class WebViewUrlValidatorImpl(
    private val validateUriUseCase: ValidateUriUseCase,
): WebViewUrlValidator {

    /**
     * Exceptions thrown by the use case become false; Errors are not caught and still propagate.
     */
    override fun isUrlValid(url: String): Boolean {
        return try {
            validateUriUseCase(url)
        } catch (e: Exception) {
            // Any failure during validation counts as an invalid URL
            false
        }
    }
}
