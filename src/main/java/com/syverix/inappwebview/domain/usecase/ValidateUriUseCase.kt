/*
 * Exposes the repository's URL check as a use case that is called like a function through invoke
 * and returns the repository's answer unchanged.
 */
package com.syverix.inappwebview.domain.usecase

import com.syverix.inappwebview.domain.repository.InAppWebViewRepository

class ValidateUriUseCase(private val repository: InAppWebViewRepository) {
    operator fun invoke(url: String): Boolean {
        return repository.validateUrl(url)
    }
}
