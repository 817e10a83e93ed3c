/*
 * Pairs a language code with its display name and optional text, which defaults to an empty string
 * when omitted.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class LanguageOptionState(
    val code: String,
    val languageName: String,
    val text: String = "",
)
