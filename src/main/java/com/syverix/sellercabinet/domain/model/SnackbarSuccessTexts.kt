/*
 * Holds required snackbar texts, with single and plural forms for hide and delete actions.
 */
package com.syverix.sellercabinet.domain.model

data class SnackbarSuccessTexts(
    val hideSingle: String,
    val hidePlural: String,
    val deleteSingle: String,
    val deletePlural: String,
    val promotionApplied: String,
    val buttonUndo: String
)
