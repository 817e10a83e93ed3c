/*
 * Immutable UI state for the auth screen, defaulting to an empty field.
 */
package com.syverix.presentation.emongolia

import javax.inject.Inject

data class EmongoliaAuthState @Inject constructor(
    private val empty: String = "",
)
