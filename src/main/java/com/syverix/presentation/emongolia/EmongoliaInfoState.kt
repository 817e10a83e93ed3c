/*
 * Holds the sheet's UI state: whether the link button shows, and an optional message.
 */
package com.syverix.presentation.emongolia

import javax.inject.Inject

data class EmongoliaInfoState @Inject constructor(
    val showLinkButton: Boolean = false,
    val verifyMsg: String? = null
)
