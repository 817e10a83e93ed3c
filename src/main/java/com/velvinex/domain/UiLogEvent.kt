/*
 * One record for the UI log: title, message, and whether copying is allowed.
 */
package com.velvinex.domain

data class UiLogEvent(
    private val title: String,
    private val message: String,
    private val canBeCopied: Boolean
)
