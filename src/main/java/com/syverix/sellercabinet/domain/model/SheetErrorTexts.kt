/*
 * Four required strings; the generated copy() replaces one text while keeping the others.
 */
package com.syverix.sellercabinet.domain.model

data class SheetErrorTexts(
    val title: String,
    val message: String,
    val buttonRetry: String,
    val buttonCancel: String,
)
